/*
 * Holds the login form: a mail-address field, a password field and a login button, with the
 * keyboard's done action and the button both leading to executeLogin. executeLogin checks that
 * neither field is empty, marks the first empty one with an error and focus, and otherwise passes
 * the values to the hosting LoginActivity's authAccount. When the view is created it also reads a
 * boolean from the default shared preferences and, if it is true, removes it and shows a notice
 * that token authentication failed after logout.
 */
package jp.ne.torletor.roller.content.login;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.BaseFragment;

public class LoginFragment extends BaseFragment {

    /**
     * Key of a boolean in the default shared preferences; true means the notice dialog is due.
     */
    private static final String KEY_FAIL_AUTH_TOKEN = "KEY_FAIL_AUTH_TOKEN";
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    public LoginFragment() {
    }

    private EditText txtMailAddress;
    private EditText txtPassword;
    private Button btnLogin;

    /**
     * Casts without a check, so the fragment must be hosted by LoginActivity or a
     * ClassCastException follows.
     */
    public LoginActivity getLoginActivity() {
        return (LoginActivity) getActivity();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtMailAddress = view.findViewById(R.id.mailAddress);
        txtPassword = view.findViewById(R.id.password);
        txtPassword.setOnEditorActionListener((textView, id, keyEvent) -> {
            // IME_NULL is what arrives for the Enter key, so both the keyboard's done action and
            // Enter submit the form.
            if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                executeLogin();
                // Returning true consumes the action so the keyboard does not also handle it.
                return true;
            }
            return false;
        });

        btnLogin = view.findViewById(R.id.login_button);
        btnLogin.setOnClickListener(view1 -> executeLogin());

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(appContext());
        boolean failAuthToken = sp.getBoolean(KEY_FAIL_AUTH_TOKEN, false);
        if (failAuthToken) {
            // The flag is removed before the dialog is shown, so the notice appears once per
            // stored flag even if the view is created again.
            sp.edit().remove(KEY_FAIL_AUTH_TOKEN).apply();
            new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.action_remove_account)
                    .setMessage(R.string.token_auth_fail_after_logout)
                    .setPositiveButton(R.string.button_yes, (dialog, which) -> {})
                    .create()
                    .show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /**
     * ログイン処理を実行する
     */
    private void executeLogin() {
        boolean cancel = false;
        View focusView = null;

        // Clears errors left from the previous attempt before validating again.
        txtMailAddress.setError(null);
        txtPassword.setError(null);

        String mailAddress = txtMailAddress.getText().toString();
        String password = txtPassword.getText().toString();

        if (TextUtils.isEmpty(mailAddress)) {
            txtMailAddress.setError(getString(R.string.error_invalid_account));
            focusView = txtMailAddress;
            cancel = true;
        }

        // The !cancel check keeps to one error at a time: with both fields empty, only the mail
        // address is marked and focused.
        if (TextUtils.isEmpty(password) && !cancel) {
            txtPassword.setError(getString(R.string.error_invalid_password));
            focusView = txtPassword;
            cancel = true;
        }

        if (cancel) {
            // focusView is non-null here because every branch that sets cancel also sets it.
            focusView.requestFocus();
        } else {
            // Values go on unchanged and are only checked for emptiness, so a password of three
            // spaces still reaches authAccount.
            getLoginActivity().authAccount(mailAddress, password);
        }
    }
}
