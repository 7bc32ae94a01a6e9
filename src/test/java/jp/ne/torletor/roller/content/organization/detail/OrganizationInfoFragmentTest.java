/*
 * Drives the organization info screen through the whole app against the test base's server
 * fixture. The first test logs in, shares an event, stores a location fix and opens the info
 * screen from the my-organization list. After leaving is confirmed it checks the toast and that
 * the screen finishes. It also checks that the membership and its event are gone, that the fix
 * reached the server, and that the list empties once the screen's result is handed back. The
 * second test reaches an unjoined organization through code search.
 */
package jp.ne.torletor.roller.content.organization.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.content.event.list.EventListFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity.MenuItemType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrganizationInfoFragmentTest extends AppTestBase {

    @Test
    public void leavingAnOrganizationSendsTheFixesAndDropsItWithItsEvents() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        EventListFragment events = eventListFragment(main);
        shareMorningWalk(main);
        // The fix is saved through the location service and the server's count is taken before
        // leaving, so the later check can require exactly one more location for organization 1.
        RollerApplication.appComponent().locationService().saveRecordLocation(35.6830, 139.7660, 0, 5, new Date());
        int sent = server.locations(1).size();
        main.showContent(MenuItemType.MY_ORGANIZATION);
        settle();

        ListView organizations = main.findViewById(R.id.lvOrganization);
        click(organizations.getChildAt(0).findViewById(R.id.icInfo));
        Intent request = startedActivity();
        Activity info = followStartedActivity();
        assertTrue(visibleTexts(info.getWindow().getDecorView()).containsAll(
                Arrays.asList("Riverside Walkers", "A public walking club. Anyone may join.")));
        click(info.findViewById(R.id.btnLeaveOrganization));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals("退団しました", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
        assertNull(server.membershipState(1, 1));
        assertEquals(sent + 1, server.locations(1).size());
        assertNull(events.useCase.getEvent(1));
        // Robolectric does not deliver activity results by itself. The finished info screen's
        // result code is passed back to the main screen with the intent that started it, and only
        // then can the list reload to zero rows.
        shadowOf(main).receiveResult(request, shadowOf(info).getResultCode(), null);
        settle();
        assertEquals(0, organizations.getCount());
    }

    @Test
    public void anOrganizationNotJoinedCannotBeLeft() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        main.showContent(MenuItemType.JOIN_ORGANIZATION);
        settle();
        ((EditText) main.findViewById(R.id.txtOrganizationCode)).setText("PRIV-4242");
        click(main.findViewById(R.id.btnSearch));
        settle();

        click(((ListView) main.findViewById(R.id.lvwSearch)).getChildAt(0).findViewById(R.id.icInfo));
        Activity info = followStartedActivity();

        assertTrue(visibleTexts(info.getWindow().getDecorView()).contains("Harbor Office"));
        // The info screen of an organization found by code but never joined must not offer
        // leaving.
        assertEquals(View.GONE, info.findViewById(R.id.btnLeaveOrganization).getVisibility());
    }
}
