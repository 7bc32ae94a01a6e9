package jp.ne.torletor.roller;

import android.app.Application;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.service.android.GpsLocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class RollerBroadcastReceiverTest extends AppTestBase {

    private Application app;

    @Before
    public void locationAllowed() {
        app = RuntimeEnvironment.getApplication();
        allowLocation();
    }

    @Test
    public void afterBootRecordingStartsAgainAndTheDeviceIsRegistered() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        turnRecordingOn(main);
        // Cleared so the service checked below is the one the broadcast started, not the one from
        // turning recording on.
        shadowOf(app).clearStartedServices();
        FirebaseInstanceId.getInstance().deleteInstanceId();  // a token newer than the one the main screen sent

        // A boot broadcast with recording on must both restart location recording and send the
        // current token.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        assertEquals(GpsLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Compares against the token after deleteInstanceId, so this passes only if the receiver
        // sent the token again. User 1 of the seed data is the one logged in.
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.deviceToken(1));
    }

    @Test
    public void withRecordingOffOnlyTheDeviceIsRegistered() {
        login(HANAKO_MAIL, HANAKO_PASSWORD);
        FirebaseInstanceId.getInstance().deleteInstanceId();  // a token newer than the one the main screen sent

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        settle();

        // null means the package-replaced broadcast started no service while recording was off.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.deviceToken(1));
    }
}
