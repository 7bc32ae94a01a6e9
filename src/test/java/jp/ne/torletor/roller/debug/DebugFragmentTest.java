/*
 * Logs in as Hanako and checks that the debug entry is in the navigation menu exactly when
 * Constants.ENABLED_DEBUG_WINDOW is true. It then opens the debug content and reads the stored
 * account from its text.
 */
package jp.ne.torletor.roller.debug;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DebugFragmentTest extends AppTestBase {

    @Test
    public void theDebugScreenDumpsTheStoredAccountAndIsInTheMenuOnlyAsTheFlagAllows() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        ListView menu = main.findViewById(R.id.list_navigation_menu);
        boolean listed = false;
        for (int i = 0; i < menu.getCount(); i++) {
            // |= keeps listed true once any item matches the debug title, however many items
            // follow.
            listed |= main.getString(R.string.nav_menu_debug).equals(menu.getItemAtPosition(i));
        }
        assertEquals(Constants.ENABLED_DEBUG_WINDOW, listed);

        // The debug content is opened directly, so its text is checked even when the flag keeps it
        // out of the menu.
        main.showContent(MainNavigationActivity.MenuItemType.DEBUG);
        settle();
        String dump = ((TextView) main.findViewById(R.id.infoText)).getText().toString();
        assertTrue(dump, dump.startsWith("UserAccount"));
        assertTrue(dump, dump.contains("\"userId\": 1,") && dump.contains("\"mailAddress\": \"" + HANAKO_MAIL + "\"")
                && dump.contains("\"organizationName\": \"Riverside Walkers\""));
    }
}
