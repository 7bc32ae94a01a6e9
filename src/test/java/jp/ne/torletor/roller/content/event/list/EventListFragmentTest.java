/*
 * Exercises the main screen's event list and organization tab against the test server. It covers
 * ordering with shared events first, icons that depend on sharing, and group headers that follow
 * membership approval. It also checks how starting and stopping location sharing affects the
 * recording service and which fixes the server ties to the event. The empty case for a user
 * without an organization and dropping a closed event when its map is requested are covered too.
 * Several tests reopen the list with showContent and settle after a change, so it is rebuilt
 * before it is read again.
 */
package jp.ne.torletor.roller.content.event.list;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity.MenuItemType;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.type.EventState;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventListFragmentTest extends AppTestBase {

    @Test
    public void listsTheOpenEventsOfTheUsersOrganizationsSharedFirst() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);

        ListView list = eventList(main);
        assertEquals(Arrays.asList("Morning Walk", "Night Run"), names(list));
        // The place text starts with an ideographic space, and the expected string keeps it.
        assertTrue(visibleTexts(row(list, "Morning Walk")).containsAll(Arrays.asList("Meeting point", "　Marunouchi north exit")));
        // map and chat are for shared events only
        assertEquals(View.GONE, row(list, "Night Run").findViewById(R.id.icMap).getVisibility());
        assertEquals(View.GONE, row(list, "Night Run").findViewById(R.id.icChat).getVisibility());

        // the organization tab: a group per organization, its events inside
        ExpandableListView groups = organizationTab(main);
        assertEquals("Riverside Walkers", groupName(groups, 0));
        // Clicking group 0 expands it. The count of 3 includes the expanded group's child, and
        // position 1 is Morning Walk, right under its header.
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        settle();
        assertEquals(3, groups.getCount());
        assertEquals("Morning Walk", ((TextView) groups.getChildAt(1).findViewById(R.id.txtName)).getText().toString());

        share(list, "Night Run");
        main.showContent(MenuItemType.EVENT_LIST);
        settle();
        list = eventList(main);
        // Once Night Run is shared it moves ahead of Morning Walk and gains the map and chat
        // icons.
        assertEquals(Arrays.asList("Night Run", "Morning Walk"), names(list));
        assertEquals(View.VISIBLE, row(list, "Night Run").findViewById(R.id.icMap).getVisibility());
        assertEquals(View.VISIBLE, row(list, "Night Run").findViewById(R.id.icChat).getVisibility());
    }

    @Test
    public void theOrganizationTabFollowsTheApprovalTheServerGives() {
        // The membership is set to pending before login, so the header for group 1 carries the
        // pending prefix. After approval and a reload, the prefix is gone and the organization's
        // Office Outing joins the list.
        server.setMembership(2, 1, "Hanako", "APPLYING");
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        assertEquals("申請中 Harbor Office", groupName(organizationTab(main), 1));
        server.approveMembership(2, 1);

        main.showContent(MenuItemType.EVENT_LIST);
        settle();

        assertEquals(Arrays.asList("Morning Walk", "Night Run", "Office Outing"), names(eventList(main)));
        assertEquals("Harbor Office", groupName(organizationTab(main), 1));
    }

    @Test
    public void sharingLocationInAnEventStartsRecordingAndSendsTheFixesWithTheEvent() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        // the user turns on location recording on the account screen and goes back to the events
        allowLocation();
        turnRecordingOn(main);
        // Clearing the started services here means the later getNextStartedService sees only the
        // service started by sharing, not the one started by turning recording on.
        shadowOf(main.getApplication()).clearStartedServices();
        main.showContent(MenuItemType.EVENT_LIST);
        settle();
        ListView list = eventList(main);
        ILocationService locations = RollerApplication.appComponent().locationService();
        locations.saveRecordLocation(35.6812, 139.7671, 0, 5, new Date());
        // The test treats the server's seq numbers as running counts. With 4 fixes already on the
        // server, sent is 4, the fix saved before sharing is 5, and the one saved while sharing is
        // 6.
        int sent = server.locations(1).size();

        click(row(list, "Morning Walk").findViewById(R.id.icShareLocationState));
        assertEquals("位置情報の共有を開始しますか？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // Item 0 of the confirmation dialog's list is the choice that goes ahead.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();

        assertEquals("位置情報の共有を開始しました", ShadowToast.getTextOfLatestToast());
        assertEquals(GpsLocationService.class.getName(),
                shadowOf(main.getApplication()).getNextStartedService().getComponent().getClassName());
        assertNotNull(eventListFragment(main).useCase.getEvent(1));
        View row = row(list, "Morning Walk");
        assertEquals(View.VISIBLE, row.findViewById(R.id.icMap).getVisibility());
        // The green location icon marks the row as sharing.
        assertEquals(R.drawable.icon_location_green,
                shadowOf(((ImageButton) row.findViewById(R.id.icShareLocationState)).getDrawable()).getCreatedFromResId());
        // the fix recorded before went out first, without the event
        assertEquals(sent + 1, server.locations(1).size());
        // Seq no. sent + 1 arrives, but it is not among the event's seq numbers, because it was
        // recorded before sharing began.
        assertFalse(server.eventLocationSeqNos(1, 1).contains(sent + 1));

        locations.saveRecordLocation(35.6830, 139.7660, 0, 5, new Date());
        click(row.findViewById(R.id.icShareLocationState));
        assertEquals("位置情報の共有を停止しますか？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        settle();

        assertEquals("位置情報の共有を停止しました", ShadowToast.getTextOfLatestToast());
        assertNull(eventListFragment(main).useCase.getEvent(1));
        assertEquals(View.GONE, row(list, "Morning Walk").findViewById(R.id.icMap).getVisibility());
        // the fix recorded while sharing went out with the event
        assertTrue(server.eventLocationSeqNos(1, 1).contains(sent + 2));
    }

    @Test
    public void aUserWithoutOrganizationIsToldThereAreNoEvents() {
        // Taro exists on the server but belongs to no organization.
        server.addUser(TARO_MAIL, TARO_PASSWORD, "Taro", TARO_COLOR);

        MainNavigationActivity main = login(TARO_MAIL, TARO_PASSWORD);

        assertEquals("表示可能なイベントはありません", ShadowToast.getTextOfLatestToast());
        assertEquals(0, eventList(main).getAdapter().getCount());
    }

    @Test
    public void aClosedEventIsDroppedFromTheListWhenItsMapIsAsked() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        ListView list = eventList(main);
        share(list, "Morning Walk");
        // The event is closed on the server only after it was shared, so the local list still
        // shows it until its map is requested.
        server.setEventState(1, EventState.CLOSE.getValue());

        click(row(list, "Morning Walk").findViewById(R.id.icMap));
        // The progress dialog must be showing while the state check runs and be hidden after it
        // settles.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        settle();

        assertEquals(main.getString(R.string.error_select_event_state), ShadowToast.getTextOfLatestToast());
        // Only the closed Morning Walk is removed, and Night Run stays.
        assertEquals(Arrays.asList("Night Run"), names(list));
        assertFalse(progress.isShowing());
    }

    /**
     * getChildAt counts rows on screen, so the position holds only while every group row is
     * visible.
     */
    private static String groupName(ExpandableListView groups, int position) {
        return ((TextView) groups.getChildAt(position).findViewById(android.R.id.text1)).getText().toString();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // Every adapter item is expected to be an Event, and the cast fails otherwise.
            names.add(((Event) list.getItemAtPosition(i)).getName());
        }
        return names;
    }
}
