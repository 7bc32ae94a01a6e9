/*
 * Wraps Android runtime permissions. Permission bundles one or more manifest permission names with
 * a fixed request code. The static requestPermission methods start a request from an activity or
 * fragment only when some name is still missing. The matching isGranted overload then reads the
 * grant results delivered to onRequestPermissionsResult and, when it is given a Context, shows a
 * toast on denial. getNoPermittedLocationDialog turns DcServices.getGpsState into a prompt that
 * leads to settings.
 */
package jp.ne.torletor.roller.utility;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.ne.torletor.roller.R;

public class DcPermissions {

    private DcPermissions() {
    }

    /**
     * Each constant pairs permission names with a distinct request code from 5001 to 5004, so a
     * result can be matched back to the group that asked for it.
     */
    public enum Permission {
        /**
         * Two names, requested together in one request under one code.
         */
        STORAGE_RW(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5001),
        CAMERA(new String[]{Manifest.permission.CAMERA}, 5002),
        FINE_LOCATION(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 5003),
        /**
         * This permission name exists from API 29; getBackgroundAccessibleLocationPermission
         * returns this constant only on such devices.
         */
        BACKGROUND_LOCATION(new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, 5004),
        ;

        String[] names;
        int requestCode;

        Permission(String[] names, int requestCode) {
            this.names = names;
            this.requestCode = requestCode;
        }

        public String[] getNames() {
            return this.names;
        }

        public int getRequestCode() {
            return this.requestCode;
        }

        public boolean isMatchRequestCode(int requestCode) {
            return getRequestCode() == requestCode;
        }

        /**
         * Returns false for another request code or an empty result array, which is what a
         * cancelled request delivers. Otherwise only grantResults[0] decides, so for STORAGE_RW
         * the first name's result alone counts. Example: CAMERA with code 5002 and
         * {PERMISSION_DENIED} shows the toast when a Context is given, then returns false.
         */
        public boolean isGranted(@Nullable Context context, int requestCode, @NonNull int[] grantResults) {
            if (!isMatchRequestCode(requestCode)) {
                return false;
            } else if (grantResults.length <= 0) {
                return false;
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            if (context != null) {
                showDisallowedToast(context);
            }
            return false;
        }

        /**
         * Checks the current state of every name without a toast; it is true only when all are
         * granted, so STORAGE_RW needs both.
         */
        public boolean isGranted(Context context) {
            for (String name : this.names) {
                boolean granted = ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
                if (!granted) return false;
            }
            return true;
        }

        /**
         * Same result check as above, but with no toast because it passes a null Context.
         */
        public boolean isGranted(int requestCode, @NonNull int[] grantResults) {
            return this.isGranted(null, requestCode, grantResults);
        }

        public void showDisallowedToast(@NonNull Context context) {
            DcViews.showToast(context, R.string.error_disallow_permission);
        }

        /**
         * The location permission to check for background use: BACKGROUND_LOCATION on API 29 and
         * later, FINE_LOCATION before that.
         */
        public static Permission getBackgroundAccessibleLocationPermission() {
            return DcBuilds.isGreaterThanOrEqualToQ() ? BACKGROUND_LOCATION : FINE_LOCATION;
        }
    }

    /**
     * Collects the names not yet granted. If there are any, it requests the whole name list, not
     * just the missing names, under the group's request code. Returns true when a request was
     * started and the answer will reach the activity's onRequestPermissionsResult, and false when
     * everything is already granted.
     */
    public static boolean requestPermission(@NonNull AppCompatActivity activity, Permission permission) {
        List<String> requiredNames = new ArrayList<>();
        for (String name : permission.getNames()) {
            if (ContextCompat.checkSelfPermission(activity, name) != PackageManager.PERMISSION_GRANTED) {
                requiredNames.add(name);
            }
        }
        if (!requiredNames.isEmpty()) {
            ActivityCompat.requestPermissions(activity, permission.getNames(), permission.getRequestCode());
            return true;
        }
        return false;
    }

    /**
     * The checks use the fragment's host activity, so the fragment must be attached; the result
     * goes to the fragment's own onRequestPermissionsResult.
     */
    public static boolean requestPermission(@NonNull Fragment fragment, Permission permission) {
        List<String> requiredNames = new ArrayList<>();
        for (String name : permission.getNames()) {
            if (ContextCompat.checkSelfPermission(fragment.getActivity(), name) != PackageManager.PERMISSION_GRANTED) {
                requiredNames.add(name);
            }
        }
        if (!requiredNames.isEmpty()) {
            fragment.requestPermissions(permission.getNames(), permission.getRequestCode());
            return true;
        }
        return false;
    }

    /**
     * Builds a non-cancelable dialog for the current GPS state. For ON no case matches, and the
     * builder comes back with no message and no button. Each message fills a string resource with
     * a label chosen by whether the device runs API 29 or later.
     */
    public static AlertDialog.Builder getNoPermittedLocationDialog(@NonNull Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        switch (DcServices.getGpsState()) {
            // GPS off but permission granted: the button opens the system location settings.
            case OFF:
                builder.setMessage(String.format(context.getString(R.string.gps_setting_dialog),
                        DcBuilds.isGreaterThanOrEqualToQ() ? "(常に許可)" : "（許可）"));
                builder.setPositiveButton(context.getString(R.string.title_setting),
                        (di, i) -> {
                            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        });
                break;
            // Permission missing: the button opens this app's details screen through a "package:"
            // Uri, and NO_HISTORY keeps that screen out of the back stack once the user leaves it.
            case DISABLED_PERMISSION:
                builder.setMessage(String.format(context.getString(R.string.gps_permission_dialog),
                        DcBuilds.isGreaterThanOrEqualToQ() ? "[常に許可]に" : "[許可]に"));
                builder.setPositiveButton(context.getString(R.string.title_setting),
                        (di, i) -> {
                            String packName = "package:" + context.getPackageName();
                            Uri uri = Uri.parse(packName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            context.startActivity(intent);
                        });
                break;
            // Both off and not permitted: the button leads to location settings first, the same as
            // for OFF.
            case OFF_AND_DISABLED_PERMISSION:
                builder.setMessage(String.format(context.getString(R.string.gps_setting_and_permission_dialog),
                        DcBuilds.isGreaterThanOrEqualToQ() ? "[常に許可]に" : "[許可]に"));
                builder.setPositiveButton(context.getString(R.string.title_setting),
                        (di, i) -> {
                            final Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            context.startActivity(intent);
                        });
                break;
        }
        return builder;
    }
}
