/*
 * Lets the user change the account password through three masked input fields. Each field is
 * validated on every text change, and the edit button is enabled only when all three pass. A click
 * hands the current and new password to the injected use case. The result comes back later as an
 * AccountPasswordUpdateApiEvent on the injected event bus, which the fragment listens to from
 * onCreate until onDestroy. ValidationManager holds one pass flag per field; one CustomTextWatcher
 * per field writes those flags and then recomputes the button state, and the progress dialog shown
 * on click is hidden when the event arrives.
 */
package jp.ne.torletor.roller.content.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.event.AccountPasswordUpdateApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.interfaces.account.IPasswordEditUseCase;
import jp.ne.torletor.roller.utility.DcValidations;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.CustomInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * アカウントのパスワード編集画面を実装したFragmentです。
 * </p>
 *
 */
public class PasswordEditFragment extends BaseFragment {
    /**
     * These fields are package-private because PasswordEditFragment_MembersInjector assigns them
     * directly from the same package; making them private would break injection.
     */
    @Inject
    RollerEventBus eventBus;
    @Inject
    IPasswordEditUseCase passwordEditUseCase;

    /**
     * Assigned in initControl, so they are null until onViewCreated has run; every watcher
     * compares against all three input views, so all of them must be set before any text can
     * change.
     */
    private CustomInputView viewEditCurrentPassword;
    private CustomInputView viewEditNewPassword;
    private CustomInputView viewEditCheckNewPassword;
    private Button btnPasswordEdit;

    /**
     * Created fresh in initControl, so all three flags start false each time the view is built.
     */
    private ValidationManager validationManager;

    // --------------------------------------------------
    // ライフサイクルメソッド
    // --------------------------------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registering here rather than in onViewCreated keeps the subscription across view
        // recreation, pairing with the unregister in onDestroy.
        super.onCreate(savedInstanceState);
        //タイトルを表示
        getActivity().setTitle(getString(R.string.title_nav_account_password_edit));

        // isRegistered guards against registering the same subscriber twice.
        //イベントバスに登録
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_pssword_edit, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initControl needs the inflated hierarchy for findViewById, so it runs here after
        // onCreateView has returned the view.
        initControl(view);
    }

    @Override
    public void onDestroy() {
        // After this unregister, no further update events reach onUpdateAccountPasswordEvent.
        super.onDestroy();
        //イベントバスの登録解除
        eventBus.unregister(this);
    }

    /**
     * View部品の初期化
     * @param view Viewインスタンス
     */
    private void initControl(View view) {
        // Alias of this, used with fragment.new to create the inner-class watchers; inside an
        // instance method it is the same as a plain new.
        PasswordEditFragment fragment = this;

        //バリデーションマネージャ生成
        validationManager = new ValidationManager();

        //現在のパスワード入力
        viewEditCurrentPassword = view.findViewById(R.id.view_edit_old_password);
        viewEditCurrentPassword.setTitle(getString(R.string.password_edit_lbl_old_password));
        viewEditCurrentPassword.setHint(getString(R.string.account_register_hint_password));

        // Masks the typed characters; the same input type is set on all three fields.
        viewEditCurrentPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Each watcher keeps its own EditText, so afterTextChanged can tell which field changed by
        // comparing references.
        viewEditCurrentPassword.addTextChangedListener(fragment.new CustomTextWatcher(viewEditCurrentPassword.getEditText()));

        //新しいパスワード入力欄
        viewEditNewPassword = view.findViewById(R.id.view_edit_new_password);
        viewEditNewPassword.setTitle(getString(R.string.password_edit_lbl_new_password));
        viewEditNewPassword.setHint(getString(R.string.account_register_hint_password_check));
        viewEditNewPassword.setTip(getString(R.string.account_register_tip_password));

        viewEditNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewEditNewPassword.addTextChangedListener(fragment.new CustomTextWatcher(viewEditNewPassword.getEditText()));

        //新しいパスワード（確認）入力
        viewEditCheckNewPassword = view.findViewById(R.id.view_edit_new_password_check);
        viewEditCheckNewPassword.setTitle(getString(R.string.password_edit_lbl_new_password_check));
        viewEditCheckNewPassword.setHint(getString(R.string.account_register_hint_password));

        viewEditCheckNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewEditCheckNewPassword.addTextChangedListener(fragment.new CustomTextWatcher(viewEditCheckNewPassword.getEditText()));

        //編集ボタン
        btnPasswordEdit = view.findViewById(R.id.btn_password_edit);
        // Starts disabled because every ValidationManager flag starts false; only afterTextChanged
        // can enable it.
        setEnabledBtnEdit(false);
        btnPasswordEdit.setOnClickListener(clickedView -> {
            // The dialog stays up until onUpdateAccountPasswordEvent hides it; the confirmation
            // value is only checked locally and is never sent.
            showProgressDialog();
            passwordEditUseCase.saveEditPassword(viewEditCurrentPassword.getStringValue(), viewEditNewPassword.getStringValue());
        });
    }

    // --------------------------------------------------
    // イベントハンドラ
    // --------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateAccountPasswordEvent(AccountPasswordUpdateApiEvent event) {
        // Hidden first, so every branch below, including the error dialogs and finish, leaves no
        // progress dialog behind.
        hideProgressDialog();

        // Order matters: the response body is read only after the communication-failure check, and
        // the token check comes before the result-code checks, so an invalid token leads to login
        // whatever the result code is.
        if (event.isFailedCommunication()) {
            //通信エラー
            DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_communication));
        } else if (!event.getResponseBody().getIsAuthToken()) {
            //認証トークン無効のエラー
            navigateToLogin();
        } else if (event.getResponseBody().getUpdateResult() == Constants.AccountResult.ERROR) {
            //アカウント更新に失敗
            DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_fail_update_account_password));
        } else if(event.getResponseBody().getUpdateResult() == Constants.AccountResult.NOT_MATCH_CURRENT_PASSWORD) {
            //現在のパスワードと一致しないエラー
            DcViews.showErrorDialog(getContext(), getString(R.string.title_error), getString(R.string.error_fail_match_currentPassword));
        } else {
            //パスワードが変更が成功
            DcViews.showToast(getActivity(), getString(R.string.password_edit_success));
            // Closes the whole hosting activity, not just this fragment, after a successful
            // change.
            getActivity().finish();
        }
    }

    // --------------------------------------------------
    // プライベートメソッド
    // --------------------------------------------------
    /**
     *  編集ボタンの活性制御
     */
    private void setEnabledBtnEdit(boolean isEnabled) {
        // The disabled state uses half opacity as well as setEnabled(false), so the button both
        // looks inactive and ignores clicks.
        if (isEnabled) {
            btnPasswordEdit.setAlpha(1.0F);
            btnPasswordEdit.setEnabled(true);
        } else {
            btnPasswordEdit.setAlpha(0.5F);
            btnPasswordEdit.setEnabled(false);
        }
    }


    // --------------------------------------------------
    // 内部クラス
    // --------------------------------------------------
    /**
     * <p>
     *     パスワード編集のバリデーションチェックを管理するクラスです。
     * </p>
     */
    private static class ValidationManager {
        // 現在のパスワードが未入力かチェックフラグ
        private boolean isNotErrorCurrentPassword = false;
        // 新しいパスワードが未入力もしくは規定のフォーマットでないかチェックフラグ
        private boolean isNotErrorNewPassword = false;
        // 新しいパスワードが（確認）未入力もしくは新しいパスワードと一致しないかチェックフラグ
        private boolean isNotErrorCheckNewPassword = false;

        /**
         * <p>
         * 全ての入力項目のバリデーションチェックをパスしているかを返します。
         * </p>
         *
         * @return true：全ての入力項目チェックをパスしている／false：どれか一つでもエラー
         */
        public boolean isNotErrorAll() {
            // True only when all three flags are true; for example, after typing only the current
            // password, the other two flags are still false, so this returns false and the button
            // stays disabled.
            return isNotErrorCurrentPassword && isNotErrorNewPassword && isNotErrorCheckNewPassword;
        }

        public boolean isNotErrorCurrentPassword() {
            return isNotErrorCurrentPassword;
        }

        public void setNotErrorCurrentPassword(boolean notErrorCurrentPassword) {
            isNotErrorCurrentPassword = notErrorCurrentPassword;
        }

        public boolean isNotErrorNewPassword() {
            return isNotErrorNewPassword;
        }

        public void setNotErrorNewPassword(boolean notErrorNewPassword) {
            isNotErrorNewPassword = notErrorNewPassword;
        }

        public boolean isNotErrorCheckNewPassword() {
            return isNotErrorCheckNewPassword;
        }

        public void setNotErrorCheckNewPassword(boolean notErrorCheckNewPassword) {
            isNotErrorCheckNewPassword = notErrorCheckNewPassword;
        }
    }

    /**
     * <p>
     *     パスワード編集画面の入力チェックを実施するためのTextWatcher実装クラスです。
     * </p>
     */
    private class CustomTextWatcher implements TextWatcher {
        /**
         * Identifies which of the three fields this watcher serves, by reference comparison
         * against each CustomInputView's EditText.
         */
        private EditText editText;

        public CustomTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable s) {
            //入力チェック
            if (editText == viewEditCurrentPassword.getEditText()) {
                // A whitespace-only value counts as filled, because isEmpty checks only for null
                // or zero length.
                if (TextUtils.isEmpty(s)) {
                    editText.setError(PasswordEditFragment.this.getString(R.string.error_input_required));
                    validationManager.setNotErrorCurrentPassword(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorCurrentPassword(true);
                }
            }

            if (editText == viewEditNewPassword.getEditText()) {
                if (TextUtils.isEmpty(s)) {
                    editText.setError(PasswordEditFragment.this.getString(R.string.error_input_required));
                    validationManager.setNotErrorNewPassword(false);
                } else if (!DcValidations.isValidationPassword(editText.getText().toString())) {
                    editText.setError(PasswordEditFragment.this.getString(R.string.error_format_password));
                    validationManager.setNotErrorNewPassword(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorNewPassword(true);
                }

                //新しいパスワード確認のチェック
                if (!viewEditCheckNewPassword.getStringValue().equals(viewEditNewPassword.getStringValue())) {
                    // The confirmation is rechecked whenever the new password changes, so a later
                    // edit to the new password can flip the confirmation flag either way; for
                    // example, new "abc1" with confirmation "abc1" passes, then changing new to
                    // "abc12" marks the confirmation as not matching.
                    viewEditCheckNewPassword.setError(getString(R.string.error_not_match_password));
                    validationManager.setNotErrorCheckNewPassword(false);
                } else {
                    viewEditCheckNewPassword.setError(null);
                    validationManager.setNotErrorCheckNewPassword(true);
                }
            }

            if (editText == viewEditCheckNewPassword.getEditText()) {
                //新しいパスワード確認のチェック
                if (TextUtils.isEmpty(s)) {
                    // An empty confirmation is reported as required before any match check is
                    // made.
                    editText.setError(PasswordEditFragment.this.getString(R.string.error_input_required));
                    validationManager.setNotErrorCheckNewPassword(false);
                } else if (!viewEditCheckNewPassword.getStringValue().equals(viewEditNewPassword.getStringValue())) {
                    viewEditCheckNewPassword.setError(getString(R.string.error_not_match_password));
                    validationManager.setNotErrorCheckNewPassword(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorCheckNewPassword(true);
                }
            }

            //編集ボタンの制御
            if (validationManager.isNotErrorAll()) {
                // Runs after every change to any of the three fields, so the button reflects the
                // latest combined state of all flags.
                setEnabledBtnEdit(true);
            } else {
                setEnabledBtnEdit(false);
            }
        }

        /**
         * Only afterTextChanged does work; this callback and the next are required by TextWatcher
         * and left empty.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
    };
}
