/*
 * Checks where the splash screen leads after its one-second wait. Without a stored account it
 * opens the login screen. With one it opens the main screen with JoinInfoFragment first.
 * Recreating the splash before the second passes still starts the next screen only once.
 */
package jp.ne.torletor.roller.content.splash;

import android.app.Activity;

import org.junit.Test;

import java.time.Duration;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends AppTestBase {

    /**
     * Launches the splash, advances the clock by one second and follows the activity it started.
     */
    private Activity startFromSplash() {
        launch(SplashActivity.class);
        passTime(Duration.ofSeconds(1));
        return followStartedActivity();
    }

    @Test
    public void freshInstallOpensTheLoginScreenAndAStoredAccountTheMainScreen() {
        assertEquals(LoginActivity.class, startFromSplash().getClass());

        // Logging in stores the account that the second splash run finds.
        login(HANAKO_MAIL, HANAKO_PASSWORD);

        Activity main = startFromSplash();
        assertEquals(MainNavigationActivity.class, main.getClass());
        assertTrue(shownFragments((MainNavigationActivity) main).get(0) instanceof JoinInfoFragment);
    }

    @Test
    public void aSplashRecreatedWithinItsSecondOpensTheNextScreenOnce() {
        SplashActivity splash = launch(SplashActivity.class);
        // Recreated before the second ends, yet only one activity may have been started, so none
        // is left once the login screen is followed.
        controllers.get(splash).recreate();
        passTime(Duration.ofSeconds(1));

        assertEquals(LoginActivity.class, followStartedActivity().getClass());
        assertNull(startedActivity());
    }
}
