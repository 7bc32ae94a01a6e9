/*
 * Drives the event list's info icon through a logged-in session and checks the info screen it
 * opens. For an event that is not shared it shows the server's details and hides the stop-share
 * button. For a shared one it also shows one image and lets the user stop sharing after a
 * confirmation dialog. The intent captured when the info screen starts is handed back to the main
 * activity with the info screen's result code, so the list can be checked after it redraws.
 */
package jp.ne.torletor.roller.content.event.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.define.Constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventInfoActivityTest extends AppTestBase {

    @Test
    public void theInfoButtonShowsTheEventAndCanStopItsSharing() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        ListView list = eventList(main);

        // an event not shared: the server's detail, nothing to stop
        click(row(list, "Night Run").findViewById(R.id.icInfo));
        // Night Run must carry event id 2. The default of 0 is what comes back when the extra is
        // missing, so a missing extra fails here instead of passing.
        assertEquals(2, startedActivity().getIntExtra(Constants.EXTRA_DATA_EVENT_ID, 0));
        EventInfoActivity info = (EventInfoActivity) followStartedActivity();
        assertTrue(visibleTexts(info.getWindow().getDecorView()).containsAll(
                Arrays.asList("Night Run", "Course", "Shiba Park loop, 5 km", "Hanako W.")));
        assertEquals(View.GONE, info.findViewById(R.id.btn_event_info_stop_share).getVisibility());
        info.finish();

        // Sharing Morning Walk first is what makes the stop-share button usable. The started
        // intent is kept so it can be replayed as the result later.
        share(list, "Morning Walk");
        click(row(list, "Morning Walk").findViewById(R.id.icInfo));
        Intent request = startedActivity();
        info = (EventInfoActivity) followStartedActivity();
        assertTrue(visibleTexts(info.getWindow().getDecorView()).containsAll(
                Arrays.asList("Morning Walk", "Meeting point", "Marunouchi north exit", "Hanako W.")));
        // Exactly one image view is expected in the images area for this event.
        assertEquals(1, ((LinearLayout) info.findViewById(R.id.area_event_info_images)).getChildCount());

        click(info.findViewById(R.id.btn_event_info_stop_share));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("位置情報の共有を停止しました", ShadowToast.getTextOfLatestToast());
        // Morning Walk is event 1, and once sharing stops the fragment's use case returns null for
        // it.
        assertNull(((EventInfoFragment) info.getSupportFragmentManager().getFragments().get(0)).useCase.getEvent(1));

        // back on the list, which redraws on the result
        info.onBackPressed();
        // Robolectric does not deliver the result on its own, so the saved request and the info
        // screen's result code are fed to the main activity by hand.
        shadowOf(main).receiveResult(request, shadowOf(info).getResultCode(), null);
        settle();
        // The map icon is only for shared events, so it disappears once the list redraws on the
        // result.
        assertEquals(View.GONE, row(list, "Morning Walk").findViewById(R.id.icMap).getVisibility());
    }
}
