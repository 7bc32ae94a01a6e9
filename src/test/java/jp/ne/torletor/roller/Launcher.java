package jp.ne.torletor.roller;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;

import jp.ne.torletor.roller.content.splash.SplashActivity;

/**
 * The start command (README): launches the app from its launcher activity under Robolectric,
 * against the server stand-in, follows the screens it opens until the first one settles, and
 * prints what is shown. Not part of the test run (run with -Pstart).
 */
public class Launcher extends AppTestBase {

    @Test
    public void start() {
        Activity activity = launch(SplashActivity.class);
        System.out.println("Server stand-in: " + server.baseUrl());
        // Follows each activity the current one asks for, until one asks for none. activity ends
        // as the last one started.
        for (Activity next; ; activity = next) {
            // Two seconds of looper time let delayed posts run, so a start the current screen
            // posts with a delay is requested before the check.
            passTime(java.time.Duration.ofSeconds(2));
            next = followStartedActivity();
            if (next == null) break;
        }
        // Prints the screen where the chain stopped, then its visible fragments, title and texts.
        System.out.println("Activity: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : shownFragments((FragmentActivity) activity)) {
                System.out.println("Fragment: " + f.getClass().getName());
            }
        }
        System.out.println("Title: " + activity.getTitle());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  | " + text);
        }
    }
}
