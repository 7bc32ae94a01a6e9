/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics, which is not served here.
 * Non-fatal reports go to android.util.Log, together with the custom keys set so far (which
 * Crashlytics attaches to each report). Only the members the app calls.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new TreeMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        String keys;
        synchronized (customKeys) {
            keys = customKeys.toString();
        }
        Log.e(TAG, "Non-fatal exception recorded, keys " + keys, throwable);
    }

    public void setCustomKey(String key, int value) {
        synchronized (customKeys) {
            // No cap on key count here; Crashlytics keeps at most 64.
            customKeys.put(key, Integer.toString(value));
        }
    }
}
