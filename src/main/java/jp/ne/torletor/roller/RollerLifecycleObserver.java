/*
 * Keeps the shared foreground and GPS-switch flags in GlobalProperties in step with the lifecycle
 * it observes: start and resume mark the app as foreground, and pause and stop mark it as
 * background. On start the GPS switch follows the account's GPS setting, or is false when there is
 * no account. On start or resume it is forced off whenever the device GPS state is not ON.
 */
package jp.ne.torletor.roller;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import javax.inject.Inject;

import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.utility.DcServices;

public class RollerLifecycleObserver implements LifecycleObserver {

    @Inject
    GlobalProperties globalProperties;
    @Inject
    IAccountService sAccount;

    @Inject
    public RollerLifecycleObserver() { }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onStart() {
        globalProperties.setAppInForeground(true);

        if (sAccount.hasUserAccount()) {
            globalProperties.setIsGpsSwitch(sAccount.getAccount().isEnabledGPS());
        } else {
            globalProperties.setIsGpsSwitch(false);
        }

        // This check comes after the account value, so a device with GPS off overrides an account
        // that enables GPS.
        if (DcServices.getGpsState() != Constants.GpsState.ON) {
            globalProperties.setIsGpsSwitch(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        globalProperties.setAppInForeground(true);

        if (DcServices.getGpsState() != Constants.GpsState.ON) {
            globalProperties.setIsGpsSwitch(false);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        globalProperties.setAppInForeground(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onStop() {
        globalProperties.setAppInForeground(false);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestroy() {

    }


}
