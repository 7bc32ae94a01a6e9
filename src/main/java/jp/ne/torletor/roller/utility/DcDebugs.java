/*
 * Debug helpers that log an Intent's extra keys and pause the current thread.
 */
package jp.ne.torletor.roller.utility;

import android.content.Intent;

import com.orhanobut.logger.Logger;

public final class DcDebugs {

    private DcDebugs() {
    }

    public static void printExtraKeys(Intent intent) {
        // Logs key names only, never values; a null Intent or empty extras logs nothing.
        if (intent != null && intent.getExtras() != null && !intent.getExtras().isEmpty()) {
            for (String key : intent.getExtras().keySet()) {
                Logger.i(key);
            }
        }
    }

    public static void sleepSeconds(int seconds) {
        try {
            // seconds * 1000 is int arithmetic, so a negative argument or an overflowed product
            // makes sleep throw, and the swallowed exception returns at once; an interrupt also
            // ends the sleep silently.
            Thread.sleep(seconds * 1000);
        } catch (Exception e) {
            // doNothing
        }
    }
}
