package jp.ne.torletor.roller;

import android.Manifest;
import android.app.AlertDialog;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.ne.torletor.roller.content.account.AccountFragment;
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        assertTrue(properties.isAppInForeground());
        turnRecordingOn(main);

        // the user turns GPS off while away; back in the app the switch is off
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertFalse(properties.isAppInForeground());
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertTrue(properties.isAppInForeground());
        assertEquals(false, properties.getIsGpsSwitch());

        // GPS on again: the account's choice holds after the next return
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals(true, properties.getIsGpsSwitch());

        // GPS turned off during a pause only: the switch goes off on resume
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        assertEquals(false, properties.getIsGpsSwitch());
    }

    @After
    public void backToTheForeground() {
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    /** What ProcessLifecycleOwner reports when the app's last screen stops or the first starts. */
    private static LifecycleRegistry processLifecycle() {
        return (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
    }

    /** The GPS switch of the account screen, then OK. */
    private void turnRecordingOn(MainNavigationActivity main) {
        main.showContent(MainNavigationActivity.MenuItemType.ACCOUNT);
        settle();
        AccountFragment account = (AccountFragment) shownFragments(main).stream()
                .filter(f -> f instanceof AccountFragment).findFirst().get();
        ListView settings = account.getView().findViewById(R.id.list_setting);
        settings.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        settings.layout(0, 0, 1080, 4000);
        settings.getChildAt(1).findViewById(R.id.switch_main).performClick();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
    }
}
