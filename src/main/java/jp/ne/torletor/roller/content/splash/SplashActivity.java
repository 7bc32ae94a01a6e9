package jp.ne.torletor.roller.content.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;

import javax.inject.Inject;

import jp.ne.torletor.roller.content.BaseActivity;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.model.impl.splash.SplashUseCase;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;

/**
 * Splash screen that stores any push notification payload from the launch intent, then after a one
 * second delay opens either the main screen or the login screen.
 */
public class SplashActivity extends BaseActivity {

    @Inject
    SplashUseCase useCase;

    private static final String TAG = "SplashActivity";

    /**
     * Initial表示
     * <li> トップ画面 or ログイン画面
     */
    public void showInitialView() {
        PreferenceManager.getDefaultSharedPreferences(appContext());
        // The global properties are initialized only on the skip-login path; the login path leaves
        // them to the login screen.
        if (useCase.canSkipAuthorize()) {
            useCase.initializeGlobalProperties();
            navigateToMainView();
        } else {
            navigateToLoginView();
        }
    }

    /**
     * トップ画面へ遷移
     */
    public void navigateToMainView() {
        Intent intent = new Intent(this, MainNavigationActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
    }

    /**
     * ログイン画面へ遷移
     */
    public void navigateToLoginView() {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 起動インテントに含まれるプッシュ通知の受信データを保持しておく
        MyFirebaseMessagingService.PushNotificationReceiveData data = MyFirebaseMessagingService.PushNotificationReceiveData.of(getIntent());
        globalProperties().setPushNotificationReceiveData(data);

        // The one second delay keeps the splash visible. The handler is bound to the main looper,
        // so showInitialView runs on the UI thread; onDestroy cancels it.
        handler.postDelayed(() -> this.showInitialView(), 1000);
    }

    @Override
    protected void onDestroy() {
        // A splash that is left or recreated within the delay opens no screen of its own.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
