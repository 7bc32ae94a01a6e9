/*
 * Checks the stay-area dialog opened from an event map. It covers which entries are listed for the
 * event and date range, the detail dialog of one entry, and the circle drawn at that area, which
 * later fades away. openStayAreas finds the dialog fragment by its tag and populates its ListView,
 * so rows exist before they are read.
 */
package jp.ne.torletor.roller.content.location;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.map.EventMapTestBase;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationTextFragmentTest extends EventMapTestBase {

    @Test
    public void theEventsStayAreasAreListedAndOneIsShownOnTheMap() {
        // a stay area of another event of the organization is not the Morning Walk's
        server.addLocationText(2, 35.6586, 139.7454, System.currentTimeMillis() - 3600_000L, "Stayed in Shiba Park", "Near the tower.");
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        MapFragment map = openEventMap(main);

        View list = openStayAreas(main, map);
        // The first text is the header about the seven-day limit. It is followed by the three stay
        // areas of this event, in the order listed.
        assertEquals(List.of("最大で7日分表示されます", "Stayed 40 min in Shinjuku", "Stayed 15 min in Hibiya Park",
                "Stayed 25 min near the east garden"), visibleTexts(list));

        // ListView child 1 is the Hibiya Park row, since the header is not a list row.
        click(((ListView) list.findViewById(R.id.lvwMain)).getChildAt(1).findViewById(R.id.btnToLocation));
        AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("Stayed 15 minutes within 30 m of the fountain in Hibiya Park."));
        click(detail.getButton(DialogInterface.BUTTON_POSITIVE));
        // back on the map, at the stay area, with a circle of its size that fades out
        GoogleMap googleMap = googleMap(map);
        // The circle is added by posted work. Main looper tasks run one at a time, up to 100,
        // stopping once a circle exists, so it can be checked before the fade removes it.
        for (int i = 0; i < 100 && googleMap.getCircles().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        LatLng hibiya = new LatLng(35.6717, 139.765);
        assertEquals(hibiya, googleMap.getCameraPosition().target);
        Circle circle = googleMap.getCircles().get(0);
        assertEquals(hibiya, circle.getCenter());
        // The 30 m radius matches the distance in the detail text.
        assertEquals(30.0, circle.getRadius(), 0);
        // Letting all work finish completes the fade, which removes both the dialog fragment and
        // the circle.
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(LocationTextDialogFragment.TAG));
        assertTrue(googleMap.getCircles().isEmpty());
    }

    @Test
    public void aDateRangeWithoutStayAreasSaysSo() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        // The date filter is narrowed to a range with no stay areas, so only the header remains
        // and a toast says so.
        filterDates(main, Calendar.DATE, 5, 3);

        View list = openStayAreas(main, openEventMap(main));

        assertEquals(List.of("最大で7日分表示されます"), visibleTexts(list));
        assertEquals("一定時間滞在したエリアは存在しません", ShadowToast.getTextOfLatestToast());
    }

    /** The map's stay area button; returns the list it opens. */
    private View openStayAreas(MainNavigationActivity main, MapFragment map) {
        click(map.getView().findViewById(R.id.btnLocationText));
        settle();
        LocationTextDialogFragment dialog = (LocationTextDialogFragment) main.getSupportFragmentManager().findFragmentByTag(LocationTextDialogFragment.TAG);
        View list = dialog.getView();
        // populateItems makes the ListView build its rows, so getChildAt and visibleTexts find
        // them.
        shadowOf((ListView) list.findViewById(R.id.lvwMain)).populateItems();
        return list;
    }
}
