/*
 * Compares the device's SDK level with a given Android API level.
 */
package jp.ne.torletor.roller.utility;

import android.os.Build;

public final class DcBuilds {

    private DcBuilds() {
    }

    public static boolean isGreaterThanOrEqualToQ() {
        return isGreaterThanOrEqualTo(Build.VERSION_CODES.Q); // API_LEVEL:29
    }

    /**
     * True when the device level is at least the argument, e.g. an argument of 29 on an API 30
     * device gives true.
     */
    public static boolean isGreaterThanOrEqualTo(int buildVersionCode) {
        return Build.VERSION.SDK_INT >= buildVersionCode;
    }
}
