/*
 * Runs a Runnable off the calling thread through a one-off AsyncTask that returns nothing.
 */
package jp.ne.torletor.roller.utility;

import android.os.AsyncTask;

// asyncTaskDeprecatedのため、本モジュールにLint無視設定
//noinspection deprecation
public final class DcAsyncs {

    public static void executeAsync(Runnable action) {
        // A new task is built for each call; execute() places it on AsyncTask's shared serial
        // executor, so queued actions run one at a time.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                action.run();
                return null;
            }
        }.execute();
    }
}
