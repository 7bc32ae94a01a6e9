/*
 * Covers joining from the join screen, both by searching a code and from the public list. A search
 * with an empty field is refused, an unknown code shows the no-result toast and hides the result
 * area, and a known code lists its organization. Joining opens a dialog whose text field holds the
 * name to use in the organization. The server fixture's membership state shows what was sent:
 * APPLYING for the coded organization and APPROVED for the public one, whose event then appears in
 * the event list.
 */
package jp.ne.torletor.roller.content.organization.list;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity.MenuItemType;
import jp.ne.torletor.roller.db.entity.Event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrganizationSearchFragmentTest extends AppTestBase {

    @Test
    public void anOrganizationFoundByItsCodeIsAskedToJoin() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        main.showContent(MenuItemType.JOIN_ORGANIZATION);
        settle();
        EditText code = main.findViewById(R.id.txtOrganizationCode);

        // With the code field still empty, the search gives the input-required toast at once,
        // before any settle().
        click(main.findViewById(R.id.btnSearch));
        assertEquals("団体IDを入力してください", ShadowToast.getTextOfLatestToast());

        code.setText("NONE-0000");
        click(main.findViewById(R.id.btnSearch));
        settle();
        assertEquals(main.getString(R.string.message_non_search_result), ShadowToast.getTextOfLatestToast());
        // An unknown code hides the result area as well as showing the no-result toast.
        assertEquals(View.GONE, main.findViewById(R.id.areaSearch).getVisibility());

        code.setText("PRIV-4242");
        click(main.findViewById(R.id.btnSearch));
        settle();
        ListView found = main.findViewById(R.id.lvwSearch);
        assertEquals(Arrays.asList("Harbor Office"), OrganizationListFragmentTest.names(found));

        click(found.getChildAt(0).findViewById(R.id.icJoin));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // the name in the organization starts as the account's name
        assertEquals("Hanako", userName(dialog).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(main.getString(R.string.message_join_result_applying), ShadowToast.getTextOfLatestToast());
        // A join by code is only applied for, and the group at index 1 of the organization tab
        // shows the applying label in front of the name.
        assertEquals("APPLYING", server.membershipState(2, 1));
        ExpandableListView groups = organizationTab(main);
        assertEquals("申請中 Harbor Office", ((TextView) groups.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
    }

    @Test
    public void joiningAPublicOrganizationShowsItsEvents() {
        // The returned id is used for the event and for the membership checks. The organization
        // appears in the public list after the existing one.
        int hill = server.addOrganization("OPEN-002", "Hill Runners", "Runs on the hills.", true);
        server.addEvent(hill, "Hill Sprint", 35.6586, 139.7454);
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        main.showContent(MenuItemType.JOIN_ORGANIZATION);
        settle();
        ListView publicList = main.findViewById(R.id.lvwPublic);
        assertEquals(Arrays.asList("Riverside Walkers", "Hill Runners"), OrganizationListFragmentTest.names(publicList));

        // a name is required
        click(publicList.getChildAt(1).findViewById(R.id.icJoin));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An emptied name is refused with the required-input toast and nothing reaches the server;
        // the row is clicked again to get a fresh dialog.
        userName(dialog).setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(main.getString(R.string.error_input_required), ShadowToast.getTextOfLatestToast());
        assertNull(server.membershipState(hill, 1));

        click(publicList.getChildAt(1).findViewById(R.id.icJoin));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        userName(dialog).setText("Hanako R.");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        assertEquals(main.getString(R.string.message_join_result_approved), ShadowToast.getTextOfLatestToast());
        assertEquals("APPROVED", server.membershipState(hill, 1));
        ListView events = eventList(main);
        // Read from the adapter rather than from laid-out rows; the test expects the new event at
        // adapter position 2.
        assertEquals("Hill Sprint", ((Event) events.getAdapter().getItem(2)).getName());
    }

    /**
     * Takes the first EditText in the dialog's view tree as the name field, so the dialog is
     * expected to hold one.
     */
    private static EditText userName(AlertDialog dialog) {
        return findEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Searches depth-first in child order and returns the view itself if it is an EditText, else
     * the first one found below it, or null when the tree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
