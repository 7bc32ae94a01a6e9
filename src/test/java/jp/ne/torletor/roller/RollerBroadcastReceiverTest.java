package jp.ne.torletor.roller;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jp.ne.torletor.roller.content.account.AccountFragment;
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @Test
    public void afterBootRecordingStartsAgainAndTheDeviceIsRegistered() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        turnRecordingOn(main);
        while (shadowOf(app).getNextStartedService() != null) ;

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        assertEquals(GpsLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.deviceToken(1));
    }

    @Test
    public void withRecordingOffOnlyTheDeviceIsRegistered() {
        login(HANAKO_MAIL, HANAKO_PASSWORD);

        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        settle();

        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.deviceToken(1));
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
