/*
 * Tests the password change screen, reached from the settings row of the account screen. A correct
 * change stores the new password on the fake server, and a wrong current password shows an error
 * dialog and keeps the old one. The confirmation and strength checks decide whether the button is
 * enabled, and a session the server has forgotten sends the user to the login screen. The main
 * activity is kept in a field because the last test checks that it finishes.
 */
package jp.ne.torletor.roller.content.account;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.widget.CustomInputView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PasswordEditFragmentTest extends AppTestBase {

    private MainNavigationActivity main;

    /** Logs in and opens the password screen from the account screen's row, as the user does. */
    private PasswordEditActivity openPasswordScreen() {
        main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        while (followStartedActivity() != null) { }  // the tutorial the main screen opens
        chooseMenu(main, R.string.title_nav_account);
        ListView settings = shownFragments(main).get(0).requireView().findViewById(R.id.list_setting);
        // The same value serves as the child index, the position and the item id, which holds
        // while the list is unscrolled.
        int row = Constants.AccountSettingType.CHANGE_PASSWORD.getId() + 1;  // after the header
        settings.performItemClick(settings.getChildAt(row), row, row);
        // The settings row starts a separate activity, so the screen is taken from the started
        // activities.
        return (PasswordEditActivity) followStartedActivity();
    }

    private static EditText field(PasswordEditActivity screen, int id) {
        return ((CustomInputView) screen.findViewById(id)).getEditText();
    }

    /**
     * Fills all three fields in order, so the button state read afterwards reflects all three
     * values.
     */
    private static void enter(PasswordEditActivity screen, String current, String next, String check) {
        field(screen, R.id.view_edit_old_password).setText(current);
        field(screen, R.id.view_edit_new_password).setText(next);
        field(screen, R.id.view_edit_new_password_check).setText(check);
    }

    @Test
    public void changingThePasswordSavesTheNewOneOnTheServer() {
        PasswordEditActivity screen = openPasswordScreen();
        enter(screen, HANAKO_PASSWORD, "hanako5678", "hanako5678");
        click(screen.findViewById(R.id.btn_password_edit));
        settle();

        assertEquals(screen.getString(R.string.password_edit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The server record now holds the new password.
        assertEquals("hanako5678", server.findUserByMail(HANAKO_MAIL).get("password").getAsString());
    }

    @Test
    public void aWrongCurrentPasswordShowsItsError() {
        PasswordEditActivity screen = openPasswordScreen();
        enter(screen, "not-my-pass1", "hanako5678", "hanako5678");
        click(screen.findViewById(R.id.btn_password_edit));
        settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains(screen.getString(R.string.error_fail_match_currentPassword)));
        assertFalse(screen.isFinishing());
        // After the wrong current password the screen stays open and the server's password is
        // unchanged.
        assertEquals(HANAKO_PASSWORD, server.findUserByMail(HANAKO_MAIL).get("password").getAsString());
    }

    @Test
    public void aDifferingConfirmationOrAWeakPasswordKeepsTheButtonOff() {
        PasswordEditActivity screen = openPasswordScreen();
        enter(screen, HANAKO_PASSWORD, "hanako5678", "hanako5679");
        assertFalse(screen.findViewById(R.id.btn_password_edit).isEnabled());
        // The mismatch is shown as the error text of the confirmation's EditText.
        assertEquals(screen.getString(R.string.error_not_match_password),
                field(screen, R.id.view_edit_new_password_check).getError().toString());

        // Correcting the confirmation alone turns the button on, because the other two fields
        // already hold valid values.
        field(screen, R.id.view_edit_new_password_check).setText("hanako5678");
        assertTrue(screen.findViewById(R.id.btn_password_edit).isEnabled());

        // Even with both new fields equal, this shorter password made only of letters keeps the
        // button off.
        enter(screen, HANAKO_PASSWORD, "hanako", "hanako");
        assertFalse(screen.findViewById(R.id.btn_password_edit).isEnabled());
    }

    @Test
    public void aRejectedTokenLeadsToTheLoginScreen() throws Exception {
        PasswordEditActivity screen = openPasswordScreen();
        // The session is forgotten only after the screen is open, so it is the change request that
        // meets the rejected token.
        server.reset();  // the server forgets the session
        enter(screen, HANAKO_PASSWORD, "hanako5678", "hanako5678");
        click(screen.findViewById(R.id.btn_password_edit));
        settle();

        assertFalse(new AccountService().hasUserAccount());
        assertEquals(LoginActivity.class.getName(), startedActivity().getComponent().getClassName());
        // Besides the password screen, the main activity beneath it must be finishing too.
        assertTrue(main.isFinishing());
    }
}
