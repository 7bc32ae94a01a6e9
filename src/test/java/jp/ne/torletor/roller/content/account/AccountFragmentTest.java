/*
 * Tests the account screen, which the @Before method opens fresh for each test: the shown details,
 * logout, and the GPS switch in the settings list. The device's GPS state is simulated through
 * Robolectric's permission and LocationManager shadows. Dialogs are answered through their
 * buttons, and started or stopped services are read back from the application shadow. Leaving the
 * app is simulated by stopping the main activity and sending ON_STOP to the process lifecycle,
 * then changing the provider and sending ON_START before the activity restarts and resumes.
 */
package jp.ne.torletor.roller.content.account;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.widget.ListView;

import androidx.lifecycle.Lifecycle;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.impl.AccountService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountFragmentTest extends AppTestBase {

    private final Application app = RuntimeEnvironment.getApplication();
    private MainNavigationActivity main;
    private AccountFragment account;
    private ListView settings;

    /** Logs Hanako in and opens the account screen from the main screen's menu. */
    @Before
    public void openAccountScreen() {
        main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        while (followStartedActivity() != null) { }  // the tutorial the main screen opens
        chooseMenu(main, R.string.title_nav_account);
        account = (AccountFragment) shownFragments(main).get(0);
        settings = account.requireView().findViewById(R.id.list_setting);
    }

    /** The settings row of a type (the list has a header row). */
    private void clickRow(Constants.AccountSettingType type) {
        // Shifts the position by one past the header row, so a type whose id is 2 is clicked at
        // position 3; that value is also passed as the item id.
        int position = type.getId() + 1;
        // getChildAt uses the same index as the adapter position, which holds only while the list
        // is unscrolled.
        settings.performItemClick(settings.getChildAt(position), position, position);
        settle();
    }

    private void setGps(boolean permitted, boolean providerOn) {
        if (permitted) {
            // Fine and background location are granted or denied together, and the provider is set
            // separately, so a test can combine a missing permission with the provider on.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, providerOn);
    }

    /**
     * Clicks a button of the latest dialog, which must be a framework AlertDialog; the AppCompat
     * settings dialog in a later test is handled on its own.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void showsTheAccountAndLogsOut() {
        List<String> texts = visibleTexts(account.requireView());
        assertTrue(texts.contains("Hanako"));
        assertTrue(texts.contains(HANAKO_MAIL));
        assertTrue(texts.containsAll(Arrays.asList(main.getString(R.string.account_setting_gps),
                main.getString(R.string.account_setting_change_password), main.getString(R.string.account_setting_logout))));
        // The icon background is the account's colour as opaque ARGB: alpha 0xFF followed by
        // 2E8B57.
        assertEquals(0xFF2E8B57, ((ColorDrawable) account.requireView().findViewById(R.id.img_account_icon).getBackground()).getColor());

        clickRow(Constants.AccountSettingType.LOGOUT);
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();

        // Logout must end the session on the server, so the session count drops to 0.
        assertEquals(0, server.findUserByMail(HANAKO_MAIL).get("sessionCount").getAsInt());
        assertFalse(new AccountService().hasUserAccount());
        assertEquals(LoginActivity.class.getName(), startedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());  // no progress left on the closed screen

        // the next user on this phone is registered for pushes
        shadowOf(app).clearNextStartedActivities();
        // The activities that the logout started are cleared first; the next user's login must
        // then send the device's FirebaseInstanceId token to the server.
        int taroId = addTaro();
        login(TARO_MAIL, TARO_PASSWORD);
        assertEquals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken(), server.deviceToken(taroId));
    }

    @Test
    public void theGpsSwitchIsSavedAndStartsAndStopsRecording() {
        setGps(true, true);
        // Starts from an empty list of started services, so getNextStartedService below returns
        // the one the switch starts.
        shadowOf(app).clearStartedServices();

        gpsSwitch(account).setChecked(true);
        settle();
        // Turning the switch on first asks for confirmation; only the positive answer saves the
        // choice and starts the service.
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        assertTrue(new AccountService().getAccount().isEnabledGPS());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GpsLocationService.class.getName(), started.getComponent().getClassName());

        // Turning the switch off needs no dialog: the choice is saved and the service stopped
        // directly.
        gpsSwitch(account).setChecked(false);
        settle();
        assertFalse(new AccountService().getAccount().isEnabledGPS());
        assertEquals(GpsLocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void withTheDeviceGpsOffTheSwitchGoesBackOff() {
        // Location permission is denied while the provider is on, so the switch cannot take
        // effect.
        setGps(false, true);
        shadowOf(app).clearStartedServices();

        gpsSwitch(account).setChecked(true);
        settle();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();
        // the dialog that sends the user to the settings
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The settings prompt has been declined, so the switch is reverted both on screen and in
        // the stored account, and no service was started.
        settle();

        assertFalse(gpsSwitch(account).isChecked());
        assertFalse(new AccountService().getAccount().isEnabledGPS());
        assertNull(shadowOf(app).getNextStartedService());
        // a later change is the user's again
        gpsSwitch(account).setChecked(true);
        settle();
        assertTrue(new AccountService().getAccount().isEnabledGPS());
    }

    @Test
    public void comingBackWithTheDeviceGpsOffShowsTheSwitchOffAndKeepsTheChoice() {
        setGps(true, true);
        gpsSwitch(account).setChecked(true);
        settle();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();

        // With the provider off on return, the switch shows off while the stored choice stays on,
        // and no service is stopped.
        leaveAndComeBack(false);
        assertFalse(gpsSwitch(account).isChecked());
        assertTrue(new AccountService().getAccount().isEnabledGPS());
        assertNull(shadowOf(app).getNextStoppedService());
        assertNotEquals("位置情報の取得を停止しました", ShadowToast.getTextOfLatestToast());

        // Once the provider is on again, the stored choice shows through and the switch is on.
        leaveAndComeBack(true);
        assertTrue(gpsSwitch(account).isChecked());
    }

    /** The user leaves the app, turns the device's GPS on or off and comes back to this screen. */
    private void leaveAndComeBack(boolean providerOn) {
        ActivityController<?> controller = controllers.get(main);
        // The activity's pause and stop come before the process ON_STOP, and the process ON_START
        // comes before the activity's restart, so the screen resumes only after the process is
        // back in the foreground with the new GPS state.
        controller.pause().stop();
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        setGps(true, providerOn);
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_START);
        controller.restart().resume();
        settle();
    }

    @Test
    public void aRejectedTokenLeadsToTheLoginScreen() throws Exception {
        server.reset();  // the server forgets the session

        clickRow(Constants.AccountSettingType.LOGOUT);
        answer(DialogInterface.BUTTON_POSITIVE);
        settle();

        // Even when the server refuses the token, the local account is cleared and the login
        // screen opened, the same outcome as a normal logout.
        assertFalse(new AccountService().hasUserAccount());
        assertEquals(LoginActivity.class.getName(), startedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
