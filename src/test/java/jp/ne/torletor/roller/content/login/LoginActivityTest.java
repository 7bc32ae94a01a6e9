/*
 * Covers the login screen against the test server. A successful login stores the account and
 * downloaded images and lets the next launch go straight to the main screen. Other tests cover a
 * wrong password with a double tap, a server that does not answer, and an answer that arrives
 * while the activity is stopped. They also cover a stored token-failure flag and empty fields.
 * ShadowDialog.getShownDialogs accumulates within a test, so each count includes every dialog
 * shown so far.
 */
package jp.ne.torletor.roller.content.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.service.impl.ImageService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void loginStoresTheAccountAndItsImagesAndTheNextStartSkipsTheLoginScreen() {
        login(HANAKO_MAIL, HANAKO_PASSWORD);

        UserAccount account = new AccountService().getAccount();
        assertEquals(1, account.getUserId());
        assertEquals(HANAKO_MAIL, account.getMailAddress());
        assertEquals("Hanako", account.getUserName());
        // Exactly one server session was created by this login.
        assertEquals(1, server.findUserByMail(HANAKO_MAIL).get("sessionCount").getAsInt());
        ImageService images = new ImageService();
        // The chat image for this colour and one arrow image per Azimuth value must be stored
        // locally.
        assertNotNull(images.getImageData(ImageType.CHAT, "#2E8B57"));
        assertEquals(Constants.Azimuth.values().length, images.getArrowImages().size());

        // Started activities are followed until followStartedActivity returns null, so the next
        // check sees only what the new launch starts.
        while (followStartedActivity() != null) { }  // the tutorial the main screen opens
        launch(LoginActivity.class);
        // With an account stored, launching the login screen starts the main screen directly.
        assertEquals(MainNavigationActivity.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheErrorDialogOnceAndTheNextFailuresAgain() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mailAddress)).setText(HANAKO_MAIL);
        ((EditText) login.findViewById(R.id.password)).setText("wrong-pass1");
        // two answers arrive for a double tap
        click(login.findViewById(R.id.login_button));
        // Both clicks happen before settle, so two failure answers are pending, yet only one
        // dialog may appear.
        click(login.findViewById(R.id.login_button));
        settle();

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.error_login), shadowOf(dialog).getMessage());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        // A failed login stores no account and starts nothing.
        assertFalse(new AccountService().hasUserAccount());
        assertNull(startedActivity());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(login.findViewById(R.id.login_button));
        settle();
        // After the dialog is dismissed with OK, a new failure shows a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowDialog.getLatestDialog().cancel();  // the back key
        click(login.findViewById(R.id.login_button));
        settle();
        // Cancelling with the back key also lets the next failure show a dialog, for a total of 3.
        assertEquals(3, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aLoginAnsweredWhileTheAppIsInTheBackgroundGoesOnToTheMainScreen() {
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mailAddress)).setText(HANAKO_MAIL);
        ((EditText) login.findViewById(R.id.password)).setText(HANAKO_PASSWORD);
        click(login.findViewById(R.id.login_button));
        // The activity is paused and stopped before the answer is processed. After restart and
        // resume, the main screen must still start.
        controllers.get(login).pause().stop();
        settle();
        controllers.get(login).restart().resume();
        settle();

        assertEquals(MainNavigationActivity.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void withTheServerDownTheCommunicationErrorShowsOnTheLoginScreen() {
        server.setAnswering(false);
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.mailAddress)).setText(HANAKO_MAIL);
        ((EditText) login.findViewById(R.id.password)).setText(HANAKO_PASSWORD);
        click(login.findViewById(R.id.login_button));
        settle();

        // The communication error comes in an androidx AlertDialog. The wrong-password dialog is
        // an android.app.AlertDialog, so the casts differ.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.getString(R.string.error_communication), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void aTokenRejectedWhileUploadingLocationsIsToldOnceOnTheLoginScreen() {
        // what the location upload leaves before it ends the process (System.exit)
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(Constants.KEY_FAIL_AUTH_TOKEN, true).commit();
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(login.getString(R.string.token_auth_fail_after_logout),
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());

        launch(LoginActivity.class);
        // The second launch adds no dialog, so the total stays at 1.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyCall() {
        LoginActivity login = launch(LoginActivity.class);
        EditText mail = login.findViewById(R.id.mailAddress);
        EditText password = login.findViewById(R.id.password);

        password.setText(HANAKO_PASSWORD);
        click(login.findViewById(R.id.login_button));
        // An empty mail field gets the invalid-account error and takes focus.
        assertEquals(login.getString(R.string.error_invalid_account), mail.getError().toString());
        assertTrue(mail.hasFocus());

        mail.setText(HANAKO_MAIL);
        password.setText("");
        click(login.findViewById(R.id.login_button));
        // Once the mail is filled in, its error is cleared and the empty password gets its own
        // error.
        assertNull(mail.getError());
        assertEquals(login.getString(R.string.error_invalid_password), password.getError().toString());
        settle();

        assertEquals(View.GONE, login.findViewById(R.id.login_progress).getVisibility());
        // The progress view stays hidden, the session count stays 0 and nothing starts, so neither
        // attempt reached the server.
        assertEquals(0, server.findUserByMail(HANAKO_MAIL).get("sessionCount").getAsInt());
        assertNull(startedActivity());
    }
}
