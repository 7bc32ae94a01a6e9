/*
 * Broadcast receiver that runs only after device boot or after this app's package is replaced. It
 * then starts GpsLocationService when the saved account allows GPS and the GPS provider is on, and
 * it refreshes the device information used for push notifications. Dagger injects the services
 * during super.onReceive, before they are used. goAsync and a new thread move the work off the
 * main thread.
 */
package jp.ne.torletor.roller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.android.DaggerBroadcastReceiver;

import javax.inject.Inject;

import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public class RollerBroadcastReceiver extends DaggerBroadcastReceiver {

    @Inject
    IDeviceService sDevice;

    @Inject
    IAccountService sAccount;

    @Inject
    IAwsService sAws;


    @Override
    public void onReceive(final Context context, final Intent intent) {
        super.onReceive(context, intent);

        final String action = intent.getAction();
        // goAsync keeps the broadcast alive after onReceive returns; finish in the finally block
        // releases it whether the work succeeds or throws.
        final BroadcastReceiver.PendingResult result = goAsync();

        final RollerBroadcastReceiver receiver = this;

        new Thread(() -> {
            try {
                // For any other action, the thread still starts but does nothing except finish the
                // result.
                final boolean isBootCompleted = Intent.ACTION_BOOT_COMPLETED.equals(action);
                final boolean isMyPackageReplaced = Intent.ACTION_MY_PACKAGE_REPLACED.equals(action);
                if (isBootCompleted || isMyPackageReplaced) {
                    receiver.initialize(context, intent);
                }
            } catch (Exception ex) {
                // The exception is recorded to Crashlytics and then rethrown, so it leaves the
                // worker thread uncaught after being logged.
                FirebaseCrashlytics.getInstance().recordException(ex);
                throw ex;
            } finally {
                result.finish();
            }
        }).start();
    }


    private void initialize(Context context, Intent intent) {
        intent.getAction();
        intent.getDataString();
        // The GPS service is started before the token update, so an exception from the first call
        // skips the second.
        startGpsService(context);
        updateDeviceToken();
    }

    private void updateDeviceToken() {
        sDevice.updateInformationForPushNotification();
    }

    /**
     * Returns without starting anything when there is no account, when the account has GPS turned
     * off, or when the GPS location provider is disabled.
     */
    private void startGpsService(Context context) {
        UserAccount account = sAccount.getAccount();
        if(account == null) return;
        if(! account.isEnabledGPS()) return;

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if(! lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ) return;

        Intent serviceIntent = new Intent(context, GpsLocationService.class);
        // From Android O, starting a service from the background requires startForegroundService,
        // and the service must then call startForeground shortly after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            context.startForegroundService(serviceIntent);
        else
            context.startService(serviceIntent);
    }
}
