/*
 * Reports whether a service class is running and what state location access is in. getGpsState
 * combines the location permission check from DcPermissions with the GPS provider setting into one
 * Constants.GpsState. It uses the Context from RollerApplication.get(), so it can be called
 * without an Activity.
 */
package jp.ne.torletor.roller.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;

import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.define.Constants;

public final class DcServices {

    private DcServices() {
    }

    /**
     * Compares the fully qualified class name against every running service with no count limit;
     * on API 26 and later getRunningServices lists only the caller's own services.
     */
    public static boolean isRunningService(@NonNull Context context, @NonNull Class<?> service) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (final ActivityManager.RunningServiceInfo info : am.getRunningServices(Integer.MAX_VALUE)) {
            if (service.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static Constants.GpsState getGpsState() {
        // Starts from ON, and each failed check moves the state down.
        Constants.GpsState gpsState = Constants.GpsState.ON;

        // The permission checked depends on the API level: background location from 29, fine
        // location before that.
        DcPermissions.Permission permission = DcPermissions.Permission.getBackgroundAccessibleLocationPermission();
        boolean isGranted = permission.isGranted(RollerApplication.get());
        if (!isGranted) gpsState = Constants.GpsState.DISABLED_PERMISSION;

        LocationManager locationManager = (LocationManager) RollerApplication.get()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network location being enabled does not change the
        // result.
        boolean isEnableGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // For example, permission denied with GPS off gives OFF_AND_DISABLED_PERMISSION,
        // permission granted with GPS off gives OFF, and permission denied with GPS on stays
        // DISABLED_PERMISSION.
        if (!isEnableGps) {
            if (gpsState == Constants.GpsState.DISABLED_PERMISSION) {
                gpsState = Constants.GpsState.OFF_AND_DISABLED_PERMISSION;
            } else {
                gpsState = Constants.GpsState.OFF;
            }
        }
        return gpsState;
    }
}
