/*
 * Checks the my-organization list against membership states set on the server fixture, and the
 * case of a user with none. States are changed after login and sharing. The list and the event
 * list must therefore follow the server's state when the screen is opened, not what was stored at
 * login.
 */
package jp.ne.torletor.roller.content.organization.list;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity.MenuItemType;
import jp.ne.torletor.roller.db.entity.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrganizationListFragmentTest extends AppTestBase {

    @Test
    public void myOrganizationsShowTheApprovalStateTheServerGives() {
        // Set before login, so the account starts with organization 2 still applied for; it is
        // approved afterwards.
        server.setMembership(2, 1, "Hanako", "APPLYING");
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        shareMorningWalk(main);
        server.approveMembership(2, 1);
        server.setMembership(1, 1, "Hanako W.", "DISAPPROVAL");

        main.showContent(MenuItemType.MY_ORGANIZATION);
        settle();

        assertEquals(Arrays.asList("Riverside Walkers", "Harbor Office"), names(main.findViewById(R.id.lvOrganization)));
        // the events of an organization that disapproved the user are no longer shared
        main.showContent(MenuItemType.EVENT_LIST);
        settle();
        // Organization 1 disapproved the user, so its event is dropped and only organization 2's
        // event remains, making the count exactly one.
        assertNull(eventListFragment(main).useCase.getEvent(1));
        ListView events = eventList(main);
        assertEquals("Office Outing", ((Event) events.getItemAtPosition(0)).getName());
        assertEquals(1, events.getCount());
    }

    @Test
    public void aUserWithoutOrganizationIsToldSo() {
        server.addUser(TARO_MAIL, TARO_PASSWORD, "Taro", TARO_COLOR);
        MainNavigationActivity main = login(TARO_MAIL, TARO_PASSWORD);

        main.showContent(MenuItemType.MY_ORGANIZATION);
        settle();

        assertEquals("参加中の団体はありません", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) main.findViewById(R.id.lvOrganization)).getCount());
    }

    /**
     * Reads only the rows the ListView has laid out as child views, in screen order, so rows not
     * laid out are left out.
     */
    static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        }
        return names;
    }
}
