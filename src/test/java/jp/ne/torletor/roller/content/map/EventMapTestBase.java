package jp.ne.torletor.roller.content.map;

import android.widget.ListView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.OtherDevice;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;

/**
 * Tests that open the Morning Walk's map (seed event 1) from the event list, as a user does, and
 * look at what the map stand-in holds.
 */
public abstract class EventMapTestBase extends AppTestBase {

    /**
     * Seed event id, and the only event each upload in uploadTrack is shared with.
     */
    protected static final int MORNING_WALK = 1;

    /**
     * Uploads points {latitude, longitude, minutes ago} as the user's app does (location/update,
     * shared with the Morning Walk).
     */
    protected static void uploadTrack(String mail, String password, double[]... points) {
        JsonObject update = new JsonObject();
        JsonArray eventIds = new JsonArray();
        eventIds.add(MORNING_WALK);
        update.add("eventIds", eventIds);
        JsonArray positions = new JsonArray();
        for (double[] point : points) {
            JsonObject position = new JsonObject();
            position.addProperty("latitude", point[0]);
            position.addProperty("longitude", point[1]);
            position.addProperty("accuracy", 5);
            // recDate is in milliseconds, counted back from now. A point of 20 minutes ago gets
            // now minus 1,200,000. The cast comes after the multiplication, so half a minute still
            // counts as 30,000.
            position.addProperty("recDate", System.currentTimeMillis() - (long) (point[2] * 60000));
            positions.add(position);
        }
        update.add("positions", positions);
        // The points are posted through OtherDevice, not through the app under test.
        OtherDevice.login(server.baseUrl(), mail, password).post("location/update", update);
    }

    /** Opens the Morning Walk's map with its row's map button, once sharing with it has started. */
    protected MapFragment openEventMap(MainNavigationActivity main) {
        ListView events = shareMorningWalk(main);
        click(row(events, "Morning Walk").findViewById(R.id.icMap));
        // The fragment can be shown before its GoogleMap is ready. Waiting for both keeps callers
        // from reading a null googleMap.
        until("the map", () -> map(main) != null && map(main).googleMap != null);
        return map(main);
    }

    /** The map shown on the main screen, or null. */
    protected static MapFragment map(MainNavigationActivity main) {
        return shownFragment(main, MapFragment.class);
    }

    /** Sets the map's date filter: from and to so many units of a Calendar field before now. */
    protected static void filterDates(MainNavigationActivity main, int field, int fromAgo, int toAgo) {
        MapFragment.FilterConditions conditions = new MapFragment.FilterConditions();
        conditions.filterFromDate = Calendar.getInstance();
        // Both ends count back from now. For example, MINUTE, 25, 15 gives a window from 25 to 15
        // minutes ago, so fromAgo is the larger of the two.
        conditions.filterFromDate.add(field, -fromAgo);
        conditions.filterToDate = Calendar.getInstance();
        conditions.filterToDate.add(field, -toAgo);
        // Callers set this before they open the map.
        main.globalProperties().setMapObjectFilterConditions(conditions);
    }

    protected static GoogleMap googleMap(MapFragment map) {
        return map.googleMap;
    }

    protected static Marker marker(GoogleMap map, String title) {
        List<String> titles = new ArrayList<>();
        for (Marker m : map.getMarkers()) {
            if (title.equals(m.getTitle())) return m;
            titles.add(m.getTitle());
        }
        // The titles found are listed so a failed lookup shows what was drawn. Untitled markers
        // show as null.
        throw new AssertionError("no marker " + title + " in " + titles);
    }
}
