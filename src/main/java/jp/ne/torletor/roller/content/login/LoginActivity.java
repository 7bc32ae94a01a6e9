/*
 * Hosts the login screen: it places LoginFragment into the container, shows a progress view while
 * credentials are checked, and moves to MainNavigationActivity once the use case reports that
 * authorization can be skipped. LoginFragment calls authAccount, which hands the credentials to
 * LoginUseCase, and the outcome comes back on the main thread as an AccountLoginApiEvent through
 * the event bus. A successful login fetches the chat image and the arrow images, and only once the
 * arrow images are saved does it store the post-login navigation arguments and try to navigate. A
 * return from AccountRegisterActivity with result code 1 takes the same navigation path, and the
 * locked flag keeps error dialogs to one at a time.
 */
package jp.ne.torletor.roller.content.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import com.orhanobut.logger.Logger;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.event.AccountLoginApiEvent;
import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.content.BaseActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.register.AccountRegisterActivity;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.impl.login.LoginUseCase;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.utility.DcViews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A login screen that offers login via email/password.
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    View viewLoginForm;
    ProgressBar viewProgress;
    private Button btnRegisterAccount;

    /**
     * 0 while no error dialog is showing and 1 while one is; being atomic, compareAndSet in
     * showAuthErrorMessage lets only one caller move it from 0 to 1.
     */
    private final AtomicInteger locked = new AtomicInteger(0);

    /**
     * Set by LoginActivity_MembersInjector.injectUseCase; it answers whether authorization can be
     * skipped, runs the login call and sets up the global properties.
     */
    @Inject
    LoginUseCase useCase;

    /**
     * Starts the chat and arrow image downloads after a login or registration, and stores the
     * converted arrow images.
     */
    @Inject
    IImageService sImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // The input fields live in LoginFragment, which calls back into authAccount through
        // getLoginActivity.
        LoginFragment loginFragment = new LoginFragment();
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.container, loginFragment);
        trans.commit();

        // These two views are what DcViews.showProgress and hideProgress swap while a login
        // request is pending.
        viewLoginForm = findViewById(R.id.login_form);
        viewProgress = findViewById(R.id.login_progress);

        btnRegisterAccount = findViewById(R.id.btn_register_account);
        btnRegisterAccount.setOnClickListener(v -> {
            Intent intent = new Intent(appContext(), AccountRegisterActivity.class);
            // Request code 0 is the value onActivityResult checks to recognise the return from
            // registration.
            startActivityForResult(intent, 0);
        });

        ((TextView)findViewById(R.id.lbl_version)).setText(String.format(getString(R.string.title_version), "2.1.0"));

        // Registered until destroyed, so a login result that arrives while the app is in the
        // background is still handled.
        eventBus.registerIfAbsent(this);

        // When the use case allows skipping authorization, this leaves for the main screen right
        // away and finishes this activity before anything can be entered.
        navigateToMainActivityIfAuthorized();
    }

    @Override
    protected void onActivityResult(int reqCode, int resCode, @Nullable Intent data) {
        super.onActivityResult(reqCode, resCode, data);

        // Only request code 0 with result code 1 counts as a finished registration; any other pair
        // is ignored.
        if (reqCode == 0 && resCode == 1) {
            MainNavigationActivity.MainNavigationActivityArguments args = new MainNavigationActivity.MainNavigationActivityArguments();
            args.setImmediatelyAfterLoginUserAction(true);
            // Marks the coming navigation as happening right after a user login action, kept as a
            // sticky object in the global properties rather than in the intent.
            globalProperties().setObjectSticky(args);

            navigateToMainActivityIfAuthorized();

            // finish inside the navigation call does not stop this method, so the chat image fetch
            // still starts, using the colour of the account held in the global properties.
            sImage.fetchChatImage(globalProperties().getAccount().getColor());
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerIfAbsent in onCreate, so login events stop reaching this instance
        // once it is destroyed.
        eventBus.unregisterIfPresent(this);
        super.onDestroy();
    }

    /**
     * Called from onCreate, after registration and after a successful login; it does nothing while
     * the use case says authorization is still needed.
     */
    public void navigateToMainActivityIfAuthorized() {
        if (useCase.canSkipAuthorize()) {
            // Global properties are initialized before the main screen is started.
            useCase.initializeGlobalProperties();
            navigateToMainActivity();
        }
    }

    /**
     * 入力したアカウント情報でログイン認証を行う.
     * @param mailAddress メールアドレス
     * @param password パスワード
     */
    public void authAccount(String mailAddress, String password) {
        // keyboardを隠す
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        // The form view's window token is enough to close the keyboard whichever field has focus;
        // the progress view shown next stays up until onRespondAuthAccountResult or the image
        // callbacks hide it, since the use case reports back only through an AccountLoginApiEvent.
        imm.hideSoftInputFromWindow(viewLoginForm.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // プログレスを表示
        DcViews.showProgress(viewProgress, viewLoginForm);

        // ログイン認証
        useCase.authAccount(mailAddress, password);
    }

    /**
     * ログイン認証結果を受領する.
     * @param event ログイン認証イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRespondAuthAccountResult(AccountLoginApiEvent event) {
        // An event that fails isValidApiEvent only restores the form, without an error dialog.
        if (!isValidApiEvent(event)) {
            DcViews.hideProgress(viewProgress, viewLoginForm);
            return;
        }

        // Only the ERROR result shows the dialog; any other result is treated as success and goes
        // on to the image downloads.
        if (event.getResponseBody().getLoginResultAsEnum() == Constants.AccountLoginResult.ERROR) {
            showAuthErrorMessage();
            DcViews.hideProgress(viewProgress, viewLoginForm);
            return;
        }

        sImage.fetchChatImage(globalProperties().getAccount().getColor()); // ignore result.

        // Created on the main thread, because this subscriber runs in ThreadMode.MAIN, so the
        // Retrofit callbacks below post their view and dialog work back to that thread.
        final Handler handler = new Handler();

        sImage.fetchArrowImage(new Callback<AzimuthArrowImagesResponse>() {
            @Override
            public void onResponse(Call<AzimuthArrowImagesResponse> call, Response<AzimuthArrowImagesResponse> response) {
                handler.post(() -> {
                    // A response that is not successful, such as an HTTP 500, is handled like a
                    // failed login: the form comes back and the error dialog opens.
                    if (response.isSuccessful()) {
                        List<ArrowImageData> images = ArrowImageData.fromResMessages(response.body());
                        // The arrow images are saved before the navigation arguments are set and
                        // the main screen is opened.
                        sImage.saveArrowImage(images);

                        MainNavigationActivity.MainNavigationActivityArguments args = new MainNavigationActivity.MainNavigationActivityArguments();
                        args.setImmediatelyAfterLoginUserAction(true);
                        globalProperties().setObjectSticky(args);

                        navigateToMainActivityIfAuthorized();
                    } else {
                        DcViews.hideProgress(viewProgress, viewLoginForm);
                        showAuthErrorMessage();
                    }
                });
            }

            @Override
            public void onFailure(Call<AzimuthArrowImagesResponse> call, Throwable t) {
                // Network errors are logged, then handled the same way as an unsuccessful
                // response.
                Logger.e("arrowImage", t);
                handler.post(() -> {
                    DcViews.hideProgress(viewProgress, viewLoginForm);
                    showAuthErrorMessage();
                });
            }
        });
    }

    /**
     * MainNavigation画面に遷移する.
     */
    public void navigateToMainActivity() {
        startActivity(new Intent(this, MainNavigationActivity.class));
        // Finishing removes the login screen from the back stack, so Back on the main screen does
        // not return here.
        finish();
    }

    /**
     * 認証失敗通知メッセージを表示する(二重表示回避の為、原子操作で排他制御).
     */
    public void showAuthErrorMessage() {
        // Only the first caller while the flag is 0 shows the dialog; the rest return silently
        // until OK or cancelling resets it.
        if (!locked.compareAndSet(0, 1)) {
            return;
        }

        final LoginActivity activity = this;
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_error))
                .setMessage(getString(R.string.error_login))
                .setPositiveButton("OK", (dialog, which) -> {
                    // Clearing the flag lets the next failed login show the dialog again.
                    activity.locked.set(0);
                })
                // A dialog cancelled with the back key also clears the flag, so later failures are
                // shown again.
                .setOnCancelListener(dialog -> activity.locked.set(0))
                .show();
    }
}
