package jp.ne.torletor.roller.widget;

import android.app.Activity;
import android.webkit.WebView;

import org.junit.Test;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends AppTestBase {

    private String followTutorial() {
        Activity tutorial = followStartedActivity();
        assertTrue(tutorial instanceof WebViewActivity);
        return shadowOf((WebView) tutorial.findViewById(R.id.generalWebView)).getLastLoadedUrl();
    }

    @Test
    public void theTutorialOpensRightAfterLoginAndFromTheMenu() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        assertEquals(Constants.TUTORIAL_URL, followTutorial());

        chooseMenu(main, R.string.nav_menu_tutorial);
        assertEquals(Constants.TUTORIAL_URL, followTutorial());
    }
}
