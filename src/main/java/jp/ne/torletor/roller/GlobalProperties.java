/*
 * Keeps app-wide session state in one singleton: the logged-in account, the last push payload, map
 * camera and location, the GPS switch, a foreground flag, current screen objects and map filter
 * settings. Sticky-object calls are passed unchanged to the injected ObjectTransporter. Setting
 * the account writes its user id to Crashlytics, and setting the GPS switch posts a
 * ChangeGpsSwitchEvent and copies the value onto the account. Transient fields come back null
 * after Java deserialization, even those with initializers, because deserialization does not run
 * this class's field initializers.
 */
package jp.ne.torletor.roller;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.CrashlyticsValueKeys;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

@SuppressWarnings("unused")
@Singleton
public class GlobalProperties implements Serializable {

    /**
     * Resets only account, push data, location and camera to null. The GPS switch, foreground
     * flag, screen references and filter settings keep their values. Unlike setAccount, it does
     * not refresh the Crashlytics user id, which keeps the previous id until the next setAccount.
     */
    public void initialize() {
        Logger.d("init global properties");
        account = null;
        pushNotificationReceiveData = null;
        currentLocation = null;
        cameraPosition = null;
    }

    @Inject
    public GlobalProperties(ObjectTransporter objectTransporter, IAccountService account) {
        this.objectTransporter = objectTransporter;
        this.sAccount = account;
    }

    private UserAccount account;
    public UserAccount getAccount() {
        return account;
    }
    /**
     * Logs the user id, or the text null, then pushes the id to Crashlytics, so the crash key
     * follows every login and logout. A null account is reported as -1.
     */
    public void setAccount(UserAccount account) {
        Logger.d(account != null ? account.getUserId() : "null");
        this.account = account;
        this.flashPropertiesToCrashReport();
    }

    private MyFirebaseMessagingService.PushNotificationReceiveData pushNotificationReceiveData;
    public MyFirebaseMessagingService.PushNotificationReceiveData getPushNotificationReceiveData() {
        return pushNotificationReceiveData;
    }
    public void setPushNotificationReceiveData(MyFirebaseMessagingService.PushNotificationReceiveData data) {
        pushNotificationReceiveData = data;
    }


    private CameraPosition cameraPosition = null;
    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void setCameraPosition(CameraPosition value) { cameraPosition = value; }


    /**
     * null means no value has been set since construction; initialize does not clear it.
     */
    private Boolean isGpsSwitch = null;
    /**
     * Carries the new GPS switch value posted on the app event bus; isOn can be null, because the
     * setter passes its Boolean through unchanged.
     */
    public static class ChangeGpsSwitchEvent {
        public final Boolean isOn;
        public ChangeGpsSwitchEvent(Boolean isOn) {
            this.isOn = isOn;
        }
    }
    public Boolean getIsGpsSwitch() { return isGpsSwitch; }
    /**
     * Posts the event before storing the value, so any handler that runs during post and reads
     * getIsGpsSwitch sees the previous value. With no account, the value is kept only here.
     */
    public void setIsGpsSwitch(Boolean isGpsOn) {
        RollerApplication.get().eventBus().post(new ChangeGpsSwitchEvent(isGpsOn));

        this.isGpsSwitch = isGpsOn;
        if (account != null)
            account.setEnabledGPS(isGpsOn);
    }


    private LatLng currentLocation = null;
    public LatLng getCurrentLocation() { return currentLocation; }
    public void setCurrentLocation(LatLng location) { this.currentLocation = location; }


    /**
     * An AtomicBoolean, so lifecycle callbacks and worker threads can read and write the flag
     * without locking.
     */
    private AtomicBoolean isAppInForeground = new AtomicBoolean(false);
    public boolean isAppInForeground() { return isAppInForeground.get(); }
    public void setAppInForeground(boolean input) { isAppInForeground.set(input); }


    /**
     * The no-flag getStickyObject removes the object as it reads it, while hasStickyObject only
     * checks whether one is present.
     */
    transient ObjectTransporter objectTransporter;
    public void setObjectSticky(Object object) {
        objectTransporter.setObjectSticky(object);
    }
    public <T> Optional<T> getStickyObject(Class<T> aClass) {
        return objectTransporter.getStickyObject(aClass);
    }
    public <T> Optional<T> getStickyObject(Class<T> aClass, boolean isAutoClear) {
        return objectTransporter.getStickyObject(aClass, isAutoClear);
    }
    public <T> Optional<T> switchStickyObject(Class<T> aClass, T newData) {
        return objectTransporter.switchStickyObject(aClass, newData);
    }
    public <T> void ifPresentStickyObject(Class<T> type, Consumer<T> consumer) {
        objectTransporter.ifPresentStickyObject(type, consumer);
    }
    public boolean hasStickyObject(Class<?> aClass) {
        return objectTransporter.hasStickyObject(aClass);
    }


    transient IAccountService sAccount;
    // クラッシュレポートにユーザーIDを設定する（未ログイン時は -1）
    public void flashPropertiesToCrashReport() {
        int userId = -1;
        if (account != null)
            userId = account.getUserId();
        // Each call overwrites the previous USER_ID value, so the last account set or cleared is
        // what a crash report shows.
        FirebaseCrashlytics.getInstance().setCustomKey(CrashlyticsValueKeys.USER_ID, userId);
    }


    /**
     * The screen references are set by callers and never cleared here, so they keep the last
     * fragment or activity set.
     */
    transient Fragment currentFragment;
    public Fragment getCurrentFragment() {
        return currentFragment;
    }
    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    transient MainNavigationActivity mainNavigationActivity;
    public MainNavigationActivity getMainNavigationActivity() {
        return mainNavigationActivity;
    }
    public void setMainNavigationActivity(MainNavigationActivity mainNavigationActivity) {
        this.mainNavigationActivity = mainNavigationActivity;
    }


    /**
     * Starts as a new FilterConditions, so the getter returns non-null until a caller sets null.
     * The getter returns the stored object itself, so changes made to it are shared with every
     * other reader.
     */
    private transient MapFragment.FilterConditions mapObjectFilterConditions = new MapFragment.FilterConditions();
    public MapFragment.FilterConditions getMapObjectFilterConditions() {
        return mapObjectFilterConditions;
    }
    public void setMapObjectFilterConditions( MapFragment.FilterConditions conditions){
        mapObjectFilterConditions = conditions;
    }

    /**
     * Starts as CLOSED when the object is constructed.
     */
    transient MainNavigationActivity.DrawerStateChangeEvent.DrawerState drawerState = MainNavigationActivity.DrawerStateChangeEvent.DrawerState.CLOSED;
    public MainNavigationActivity.DrawerStateChangeEvent.DrawerState getDrawerState() { return drawerState; }
    public void setDrawerState(MainNavigationActivity.DrawerStateChangeEvent.DrawerState drawerState) {
        this.drawerState = drawerState;
    }
}
