/*
 * Checks the main screen's navigation: the tutorial started right after login, every entry of the
 * drawer menu and what it opens, and how the drawer treats the soft keyboard. Menu items are
 * tapped through the ListView shadow. Each result is recorded as either the started activity or
 * the shown fragment with the window title, and all of them are compared as one list, so any
 * change in order or target shows in the failure.
 */
package jp.ne.torletor.roller.content.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ListView;


import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.account.AccountFragment;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.content.memo.MemoFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationListFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationSearchFragment;
import jp.ne.torletor.roller.content.other.help.HelpFragment;
import jp.ne.torletor.roller.content.other.lisence.OssLicenseFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity.DrawerStateChangeEvent.DrawerState;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.widget.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainNavigationActivityTest extends AppTestBase {

    @Test
    public void theTutorialOpensAfterLoginAndTheMenuReachesEveryScreen() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        // The first activity started after login is WebViewActivity, loading TUTORIAL_URL.
        Activity tutorial = followStartedActivity();
        assertEquals(WebViewActivity.class, tutorial.getClass());
        assertEquals(Constants.TUTORIAL_URL, shadowOf((WebView) tutorial.findViewById(R.id.generalWebView)).getLastLoadedUrl());

        ListView menu = main.findViewById(R.id.list_navigation_menu);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            shadowOf(menu).performItemClick(i);
            settle();
            // followStartedActivity gives the activity an item started, or null when the item
            // swapped the fragment instead; the label then names the fragment and the window
            // title.
            Activity started = followStartedActivity();
            shown.add(menu.getAdapter().getItem(i) + ": " + (started != null
                    ? started.getClass().getSimpleName()
                    : shownFragments(main).get(0).getClass().getSimpleName() + " " + main.getTitle()));
        }
        // the debug screen only where Constants.ENABLED_DEBUG_WINDOW allows it
        assertEquals(Arrays.asList(
                "参加情報: " + JoinInfoFragment.class.getSimpleName() + " 参加情報",
                "参加中の団体: " + OrganizationListFragment.class.getSimpleName() + " 参加中の団体",
                "団体に参加: " + OrganizationSearchFragment.class.getSimpleName() + " 団体に参加",
                "メッセージ: " + MemoFragment.class.getSimpleName() + " メッセージ",
                "アカウント: " + AccountFragment.class.getSimpleName() + " アカウント",
                "ヘルプ: " + HelpFragment.class.getSimpleName() + " ヘルプ",
                "チュートリアル: " + WebViewActivity.class.getSimpleName(),
                "オープンソースライセンス: " + OssLicenseFragment.class.getSimpleName() + " オープンソースライセンス"), shown);

        // a later start is not right after a login
        launch(MainNavigationActivity.class);
        // Launching again without a login starts nothing, so the tutorial belongs to the login
        // path only.
        assertNull(startedActivity());
    }

    @Test
    public void openingTheDrawerPutsAwayTheKeyboardOfTheScreen() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        chooseMenu(main, R.string.title_nav_join_organization);
        View code = main.findViewById(R.id.txtOrganizationCode);
        code.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The organization code field has focus and the keyboard is up before the drawer opens.
        keyboard.showSoftInput(code, 0);

        shadowOf(main).clickMenuItem(android.R.id.home);
        // The home button only starts the drawer moving; slide lets it reach OPENED.
        slide(main);

        assertEquals(DrawerState.OPENED, main.globalProperties().getDrawerState());
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        ListView menu = main.findViewById(R.id.list_navigation_menu);
        // The MEMO ordinal is used as the row position, which works only while the menu lists its
        // items in MenuItemType order.
        shadowOf(menu).performItemClick(MainNavigationActivity.MenuItemType.MEMO.ordinal());
        slide(main);

        assertEquals(DrawerState.CLOSED, main.globalProperties().getDrawerState());
        assertTrue(shownFragments(main).get(0) instanceof MemoFragment);
    }

    /** The drawer slides as the window is drawn, frame by frame. */
    private void slide(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Twenty frames of 50 ms each advance the clock by one second, and the window is drawn
        // after each step so the drawer's slide moves on.
        for (int frame = 0; frame < 20; frame++) {
            passTime(Duration.ofMillis(50));
            window.draw(new Canvas(bitmap));
        }
        settle();
    }
}
