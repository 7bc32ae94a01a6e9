/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase Instance ID), which is not
 * served here. The registration token is made once per install and kept in the app's
 * SharedPreferences; getInstanceId() hands it out in a Task of the real play-services-tasks
 * library. The application is the one the process runs (the library finds it through its own
 * content provider). Only the members the app calls, and deleteInstanceId, with which a test has
 * Firebase issue a new token.
 */
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final String PREFERENCES = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "|T|*|token";
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // Runs on the caller's thread, returning a finished Task; the library works in the
        // background.
        final String token = token(ActivityThread.currentApplication());
        return Tasks.forResult(() -> token);
    }

    /** Forgets the token of this install; the next getInstanceId() makes a new one. */
    public void deleteInstanceId() {
        // Unlike the library, allowed on the main thread.
        ActivityThread.currentApplication().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .edit().remove(KEY_TOKEN).commit();
    }

    private static synchronized String token(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = random(16) + ":" + random(105);
            preferences.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
