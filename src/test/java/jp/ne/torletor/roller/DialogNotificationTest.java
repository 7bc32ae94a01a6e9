package jp.ne.torletor.roller;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.ne.torletor.roller.content.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DialogNotificationTest extends AppTestBase {

    @Test
    public void aBuilderHandedToTheAppsNotifierIsShown() {
        LoginActivity login = launch(LoginActivity.class);

        ((RollerApplication) RuntimeEnvironment.getApplication()).dialogNotification
                .show(new AlertDialog.Builder(login).setMessage("Notified"));
        settle();

        assertEquals("Notified", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
