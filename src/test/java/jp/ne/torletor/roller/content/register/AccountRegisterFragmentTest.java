/*
 * Exercises registration opened from the login screen. The successful run opens and closes the
 * terms page, fills the form, picks a colour, ticks the terms and registers. The server fixture
 * and the local AccountService must then hold the same user and colour, and the register screen
 * must finish. Handing its result to the login screen starts the main screen. The other tests
 * check when the register button is enabled, and that a taken mail address keeps the form open
 * with an error dialog and stores no local account.
 */
package jp.ne.torletor.roller.content.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.term.TermsActivity;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.service.impl.ImageService;
import jp.ne.torletor.roller.widget.CustomInputView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountRegisterFragmentTest extends AppTestBase {

    /**
     * Sets the text of the EditText inside a CustomInputView, and the form's checks react to it as
     * to typing.
     */
    private static void type(Activity activity, int inputId, String text) {
        ((CustomInputView) activity.findViewById(inputId)).getEditText().setText(text);
    }

    /**
     * Fills mail, password, password check and name, in that order.
     */
    private static void fill(Activity register, String mail, String password, String check, String name) {
        type(register, R.id.view_input_mail_address, mail);
        type(register, R.id.view_input_password, password);
        type(register, R.id.view_input_password_check, check);
        type(register, R.id.view_input_name, name);
    }

    /** The register screen as the login screen's register button opens it. */
    private AccountRegisterActivity openFrom(LoginActivity login) {
        click(login.findViewById(R.id.btn_register_account));
        // The login screen must start registration for a result with request code 0.
        assertEquals(0, shadowOf(login).peekNextStartedActivityForResult().requestCode);
        return (AccountRegisterActivity) followStartedActivity();
    }

    @Test
    public void registerWithAPickedColourOpensTheMainScreen() {
        LoginActivity login = launch(LoginActivity.class);
        AccountRegisterActivity register = openFrom(login);

        click(register.findViewById(R.id.link_terms));
        Activity terms = followStartedActivity();
        assertTrue(terms instanceof TermsActivity);
        click(terms.findViewById(R.id.btn_terms_close));
        assertTrue(terms.isFinishing());

        fill(register, "taro@example.com", "taro1234", "taro1234", "Taro");
        // The colour is picked as a hex string and must reach both the server and the local
        // account unchanged.
        chooseColor(register.findViewById(R.id.selected_color), "#1E88E5");
        click(register.findViewById(R.id.chk_terms));
        click(register.findViewById(R.id.btn_register));
        settle();

        JsonObject user = server.findUserByMail("taro@example.com");
        assertEquals("Taro", user.get("name").getAsString());
        assertEquals("#1E88E5", user.get("color").getAsString());
        assertEquals("taro1234", user.get("password").getAsString());
        // The local account's user id must equal the id the server assigned.
        UserAccount account = new AccountService().getAccount();
        assertEquals(user.get("userId").getAsInt(), account.getUserId());
        assertEquals("#1E88E5", account.getColor());
        assertTrue(register.isFinishing());

        // Robolectric does not deliver the result by itself. The register screen's result code is
        // handed to the login screen, which then starts the main screen.
        shadowOf(login).receiveResult(new Intent(login, AccountRegisterActivity.class), shadowOf(register).getResultCode(), null);
        settle();
        assertEquals(MainNavigationActivity.class.getName(), startedActivity().getComponent().getClassName());
        // By the time the main screen starts, a chat image for the chosen colour is stored
        // locally.
        assertNotNull(new ImageService().getImageData(ImageType.CHAT, "#1E88E5"));
    }

    @Test
    public void theRegisterButtonWaitsForValidFieldsAndTheTerms() {
        AccountRegisterActivity register = openFrom(launch(LoginActivity.class));
        View button = register.findViewById(R.id.btn_register);
        EditText check = ((CustomInputView) register.findViewById(R.id.view_input_password_check)).getEditText();

        // A mail address without a domain keeps the button disabled even with the terms ticked;
        // completing the address enables it.
        fill(register, "taro@", "taro1234", "taro1234", "Taro");
        click(register.findViewById(R.id.chk_terms));
        assertFalse(button.isEnabled());
        type(register, R.id.view_input_mail_address, "taro@example.com");
        assertTrue(button.isEnabled());

        // Changing only the password makes it differ from the check field, which disables the
        // button and puts the mismatch error on the check field.
        type(register, R.id.view_input_password, "taro12345");
        assertFalse(button.isEnabled());
        assertEquals(register.getString(R.string.error_not_match_password), check.getError().toString());
        type(register, R.id.view_input_password_check, "taro12345");
        assertTrue(button.isEnabled());

        // Two matching six-character passwords still leave the button disabled while the
        // eight-character ones above pass, so length is checked too.
        type(register, R.id.view_input_password, "short1");
        type(register, R.id.view_input_password_check, "short1");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aDuplicateMailAddressShowsItsErrorAndKeepsTheForm() {
        AccountRegisterActivity register = openFrom(launch(LoginActivity.class));
        fill(register, HANAKO_MAIL, "hanako5678", "hanako5678", "Another Hanako");
        click(register.findViewById(R.id.chk_terms));
        click(register.findViewById(R.id.btn_register));
        settle();

        // The failure is shown in a dialog and the screen stays open with its progress view gone.
        // The existing user's password on the server is unchanged, and no local account is stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView())
                .contains(register.getString(R.string.account_register_error_fail_register)));
        assertFalse(register.isFinishing());
        assertEquals(View.GONE, register.findViewById(R.id.view_progress_register).getVisibility());
        assertEquals(HANAKO_PASSWORD, server.findUserByMail(HANAKO_MAIL).get("password").getAsString());
        assertFalse(new AccountService().hasUserAccount());
    }
}
