/*
 * Collects the mail address, password, password confirmation, name and display colour for a new
 * account, and submits them through the injected use case. One CustomTextWatcher per input field,
 * plus the terms checkbox, writes pass/fail flags into a shared ValidationManager. After each
 * change, isNotErrorAll decides whether the register button is enabled. Pressing register shows a
 * progress view and calls registerAccount. The result comes back as an AccountRegisterApiEvent on
 * the event bus, which must stay registered from onCreate to onDestroy for that reply to arrive.
 */
package jp.ne.torletor.roller.content.register;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.event.AccountRegisterApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.term.TermsActivity;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.interfaces.register.IAccountRegisterUseCase;
import jp.ne.torletor.roller.utility.DcColors;
import jp.ne.torletor.roller.utility.DcValidations;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.ColorPickerDialogFragment;
import jp.ne.torletor.roller.widget.CustomInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountRegisterFragment extends BaseFragment {

    /**
     * Request code given to the colour picker through setTargetFragment and matched again in
     * onActivityResult to recognise the picker's reply.
     */
    private static final int COLOR_PICKER_CODE = 0;

    /**
     * Set by AccountRegisterFragment_MembersInjector.injectAccountRegisterUseCase. registerAccount
     * on it starts the request whose outcome returns as AccountRegisterApiEvent.
     */
    @Inject
    IAccountRegisterUseCase accountRegisterUseCase;
    /**
     * This field is set by injectEventBus separately from BaseFragment's bus, and it is the one
     * this class registers and unregisters.
     */
    @Inject
    RollerEventBus eventBus;

    // region インスタンス変数
    private ValidationManager validationManager;
    private CustomInputView viewInputMail;
    private CustomInputView viewInputPassword;
    private CustomInputView viewInputPasswordCheck;
    private CustomInputView viewInputName;
    private Button btnRegister;
    /**
     * Its background ColorDrawable is the only place the chosen colour is kept, and the register
     * and picker handlers read it back from there.
     */
    private View btnColor;
    private CheckBox chkTerms;
    /**
     * Looked up only when register is clicked, and hidden again by onAuthAccountEvent on any
     * failure.
     */
    private View progressRegister;
    // endregion

    /**
     * コンストラクタ
     */
    public AccountRegisterFragment() {}

    /**
     * インスタンスを取得
     *
     * @return フラグメントのインスタンス
     */
    public static AccountRegisterFragment newInstance() {

        return new AccountRegisterFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The event bus is used right below, so injection must already have set it by the time
        // onCreate runs.
        super.onCreate(savedInstanceState);

        // -- EventBus に登録 --
        if (!eventBus.isRegistered(this)) {
            // The isRegistered guard avoids a second register call for the same subscriber, which
            // greenrobot EventBus rejects with an exception.
            eventBus.register(this);
        }
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // -- レイアウトを生成 --
        return inflater.inflate(R.layout.fragment_register_account, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Wiring needs the inflated layout, so it happens here rather than in onCreate.
        initControl(view);
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in onCreate, so the subscription spans
        // the fragment's life rather than its view's.
        super.onDestroy();

        // -- EventBus から登録解除 --
        eventBus.unregister(this);
    }

    /**
     * コントロールを初期化
     *
     * @param view 対象のビュー
     */
    private void initControl(final View view) {

        // Every flag starts false, so the register button stays disabled until each field and the
        // terms box have passed.
        validationManager = new ValidationManager();

        viewInputMail = view.findViewById(R.id.view_input_mail_address);
        viewInputMail.setTitle(getString(R.string.account_register_lbl_mail));
        viewInputMail.setHint(getString(R.string.account_register_hint_mail));
        viewInputMail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // Each watcher keeps its own EditText, which afterTextChanged compares by identity to tell
        // which field changed.
        viewInputMail.addTextChangedListener(new CustomTextWatcher(viewInputMail.getEditText()));

        viewInputPassword = view.findViewById(R.id.view_input_password);
        viewInputPassword.setTitle(getString(R.string.account_register_lbl_password));
        viewInputPassword.setHint(getString(R.string.account_register_hint_password));
        viewInputPassword.setTip(getString(R.string.account_register_tip_password));
        viewInputPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewInputPassword.addTextChangedListener(new CustomTextWatcher(viewInputPassword.getEditText()));

        viewInputPasswordCheck = view.findViewById(R.id.view_input_password_check);
        viewInputPasswordCheck.setTitle(getString(R.string.account_register_lbl_password_check));
        viewInputPasswordCheck.setHint(getString(R.string.account_register_hint_password_check));
        viewInputPasswordCheck.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewInputPasswordCheck.addTextChangedListener(new CustomTextWatcher(viewInputPasswordCheck.getEditText()));

        viewInputName = view.findViewById(R.id.view_input_name);
        viewInputName.setTitle(getString(R.string.account_register_lbl_name));
        viewInputName.setHint(getString(R.string.account_register_hint_name));
        viewInputName.setInputType(InputType.TYPE_CLASS_TEXT);
        viewInputName.addTextChangedListener(new CustomTextWatcher(viewInputName.getEditText()));

        btnRegister = view.findViewById(R.id.btn_register);
        // Disabled at first to match the all-false ValidationManager.
        setEnabledBtnRegister(false);
        btnRegister.setOnClickListener(v -> {
            progressRegister = view.findViewById(R.id.view_progress_register);
            progressRegister.setVisibility(View.VISIBLE);

            // The cast works because the background is only ever set through setBackgroundColor,
            // here, in the random-colour handler and in onActivityResult.
            int color = ((ColorDrawable) btnColor.getBackground()).getColor();

            // The confirmation field is not sent, because it only feeds validation; the colour int
            // is converted to its string form by DcColors.intToString.
            accountRegisterUseCase.registerAccount(viewInputMail.getStringValue(),
                    viewInputPassword.getStringValue(),
                    viewInputName.getStringValue(),
                    DcColors.intToString(color));

        });

        btnColor = view.findViewById(R.id.selected_color);
        // The initial colour is a random colour code string converted to an int.
        btnColor.setBackgroundColor(DcColors.StringToInt(DcColors.getRandomColorCode()));
        btnColor.setOnClickListener(v -> {
            ColorPickerDialogFragment colorPickerDialogFragment = new ColorPickerDialogFragment();

            int color = ((ColorDrawable) btnColor.getBackground()).getColor();

            Bundle bundle = new Bundle();
            // The current colour goes under the key COLOR so the picker can start from it; the
            // reply uses the same key in onActivityResult.
            bundle.putInt("COLOR", color);
            colorPickerDialogFragment.setArguments(bundle);
            // Makes the dialog's reply arrive in this fragment's onActivityResult with
            // COLOR_PICKER_CODE, which is 0.
            colorPickerDialogFragment.setTargetFragment(this, COLOR_PICKER_CODE);

            colorPickerDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        });

        ImageView imgRandon = view.findViewById(R.id.img_color_random);
        imgRandon.setOnClickListener(v -> {
            btnColor.setBackgroundColor(DcColors.StringToInt(DcColors.getRandomColorCode()));
        });

        chkTerms = view.findViewById(R.id.chk_terms);
        // Click listeners run after the checkbox has toggled, so isChecked is the new state; the
        // button is then re-evaluated the same way the text watchers do.
        chkTerms.setOnClickListener(v -> {
            validationManager.setCheckedTerms(chkTerms.isChecked());
            if (validationManager.isNotErrorAll()) {
                setEnabledBtnRegister(true);
            } else {
                setEnabledBtnRegister(false);
            }
        });

        TextView linkTerms = view.findViewById(R.id.link_terms);
        linkTerms.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), TermsActivity.class));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == COLOR_PICKER_CODE) {
            // Defaults to 0 when the extra is missing, and 0 means no selection. Fully transparent
            // black, 0x00000000, is therefore never applied.
            int color = data.getIntExtra("COLOR", 0);

            if (color != 0) {
                btnColor.setBackgroundColor(color);
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so dialogs and views can be touched
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthAccountEvent(AccountRegisterApiEvent event) {

        // A communication failure is checked first, before any response body is read.
        if (event.isFailedCommunication()) {
            DcViews.showErrorDialog(getContext(), getString(R.string.title_error),
                    getString(R.string.error_communication));
            progressRegister.setVisibility(View.GONE);
        } else {
            // ERROR and DUPLICATE_MAIL_ADDRESS both show the same message and hide the progress
            // view; any other result is treated as success.
            if (event.getResponseBody().getRegisterResult() == Constants.AccountResult.ERROR) {
                DcViews.showErrorDialog(getContext(), getString(R.string.title_error),
                        getString(R.string.account_register_error_fail_register));
                progressRegister.setVisibility(View.GONE);
            } else if (event.getResponseBody().getRegisterResult() ==
                    Constants.AccountResult.DUPLICATE_MAIL_ADDRESS) {
                DcViews.showErrorDialog(getContext(), getString(R.string.title_error),
                        getString(R.string.account_register_error_fail_register));
                progressRegister.setVisibility(View.GONE);
            } else {
                DcViews.showToast(appContext(), "登録が完了しました");
                // Result code 1 tells the calling activity that registration finished, and then
                // this screen closes.
                getActivity().setResult(1);
                getActivity().finish();
            }
        }
    }

    /**
     * Shared by all four input fields. After any edit it re-validates only the field it watches,
     * and then recomputes the register button state from every flag.
     */
    private class CustomTextWatcher implements TextWatcher {

        private EditText editText;

        public CustomTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            // Nothing
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Nothing
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The comparison is by reference, so at most one of the field blocks below runs for a
            // given watcher.
            if (editText == viewInputMail.getEditText()) {
                if (TextUtils.isEmpty(editable)) {
                    editText.setError(getString(R.string.error_input_required));
                    validationManager.setNotErrorMail(false);
                } else if (!DcValidations.isMailAddress(editText.getText().toString())) {
                    editText.setError(getString(R.string.error_format_mail_address));
                    validationManager.setNotErrorMail(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorMail(true);
                }
            }

            if (editText == viewInputPassword.getEditText()) {
                if (TextUtils.isEmpty(editable)) {
                    editText.setError(getString(R.string.error_input_required));
                    validationManager.setNotErrorPassword(false);
                } else if (!DcValidations.isValidationPassword(editText.getText().toString())) {
                    editText.setError(getString(R.string.error_format_password));
                    validationManager.setNotErrorPassword(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorPassword(true);
                }

                // Changing the password can make an existing confirmation match or stop matching,
                // so the confirmation flag is recomputed here too. For example, with both fields
                // at "abc1", typing a "2" into the password sets the confirmation error and clears
                // its flag.
                if (!viewInputPasswordCheck.getStringValue().equals(viewInputPassword.getStringValue())) {
                    viewInputPasswordCheck.setError(
                            getString(R.string.error_not_match_password));
                    validationManager.setNotErrorCheckPassword(false);
                } else {
                    viewInputPasswordCheck.setError(null);
                    validationManager.setNotErrorCheckPassword(true);
                }
            }

            // An empty confirmation gives the required error; otherwise it must equal the password
            // text exactly.
            if (editText == viewInputPasswordCheck.getEditText()) {
                if (TextUtils.isEmpty(editable)) {
                    editText.setError(getString(R.string.error_input_required));
                    validationManager.setNotErrorCheckPassword(false);
                } else if (!viewInputPasswordCheck.getStringValue().equals(viewInputPassword.getStringValue())) {
                    viewInputPasswordCheck.setError(
                            getString(R.string.error_not_match_password));
                    validationManager.setNotErrorCheckPassword(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorCheckPassword(true);
                }
            }

            if (editText == viewInputName.getEditText()) {
                if (TextUtils.isEmpty(editable)) {
                    editText.setError(getString(R.string.error_input_required));
                    validationManager.setNotErrorName(false);
                } else {
                    editText.setError(null);
                    validationManager.setNotErrorName(true);
                }
            }

            // This runs for every field, so the button always reflects all five flags after the
            // latest edit.
            if (validationManager.isNotErrorAll()) {
                setEnabledBtnRegister(true);
            } else {
                setEnabledBtnRegister(false);
            }
        }
    }

    /**
     * Holds one pass flag per field plus the terms checkbox, and all of them start false. Watchers
     * and the checkbox set the flags, and isNotErrorAll combines them.
     */
    private static class ValidationManager {

        private boolean isNotErrorMail = false;
        private boolean isNotErrorPassword = false;
        private boolean isNotErrorCheckPassword = false;
        private boolean isNotErrorName = false;
        private boolean isCheckedTerms = false;

        /**
         * True only when all five flags are true, so one failing field or an unchecked terms box
         * keeps registration disabled.
         */
        public boolean isNotErrorAll() {
            return (isNotErrorMail && isNotErrorPassword && isNotErrorCheckPassword &&
                    isNotErrorName && isCheckedTerms);
        }

        public boolean isNotErrorMail() {
            return isNotErrorMail;
        }

        public void setNotErrorMail(boolean notErrorMail) {
            isNotErrorMail = notErrorMail;
        }

        public boolean isNotErrorPassword() {
            return isNotErrorPassword;
        }

        public void setNotErrorPassword(boolean notErrorPassword) {
            isNotErrorPassword = notErrorPassword;
        }

        public boolean isNotErrorCheckPassword() {
            return isNotErrorCheckPassword;
        }

        public void setNotErrorCheckPassword(boolean notErrorCheckPassword) {
            isNotErrorCheckPassword = notErrorCheckPassword;
        }

        public boolean isNotErrorName() {
            return isNotErrorName;
        }

        public void setNotErrorName(boolean notErrorName) {
            isNotErrorName = notErrorName;
        }

        public boolean isCheckedTerms() {
            return isCheckedTerms;
        }

        public void setCheckedTerms(boolean checkedTerms) {
            isCheckedTerms = checkedTerms;
        }
    }

    /**
     * Enabled state and alpha are changed together, so a disabled button is always drawn at half
     * opacity.
     */
    private void setEnabledBtnRegister(boolean enabled) {

        if (enabled) {
            btnRegister.setAlpha(1.0f);
            btnRegister.setEnabled(true);
        } else {
            btnRegister.setAlpha(0.5f);
            btnRegister.setEnabled(false);
        }
    }
}
