/*
 * Drives the process lifecycle by hand with ON_STOP, ON_PAUSE and ON_RESUME events and checks the
 * global properties after each step. The foreground flag drops on stop and comes back on resume.
 * On each resume the GPS switch follows whether the device's GPS provider is on at that moment.
 * Recording is turned on first, so when the provider is on, the switch's value comes from the
 * account's choice.
 */
package jp.ne.torletor.roller;

import android.location.LocationManager;

import androidx.lifecycle.Lifecycle;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RollerLifecycleObserverTest extends AppTestBase {

    @Test
    public void theForegroundFlagAndTheGpsSwitchFollowTheAppAndTheDevice() {
        GlobalProperties properties = RollerApplication.get().globalProperties();
        LocationManager locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        allowLocation();

        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        assertTrue(properties.isAppInForeground());
        turnRecordingOn(main);

        // the user turns GPS off while away; back in the app the switch is off
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // A stop alone clears the foreground flag, before any resume.
        assertFalse(properties.isAppInForeground());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertTrue(properties.isAppInForeground());
        assertEquals(false, properties.getIsGpsSwitch());

        // GPS on again: the account's choice holds after the next return
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // The provider is on again, so the saved choice to record shows through as true.
        assertEquals(true, properties.getIsGpsSwitch());

        // GPS turned off during a pause only: the switch goes off on resume
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        // Only a pause comes before this resume, with no stop, so the provider must be checked on
        // every resume and not only on a return from the background.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals(false, properties.getIsGpsSwitch());
    }

    /**
     * Puts the process lifecycle back to resumed after each test, because the test leaves it in a
     * later state and login expects the app in the foreground.
     */
    @After
    public void backToTheForeground() {
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }
}
