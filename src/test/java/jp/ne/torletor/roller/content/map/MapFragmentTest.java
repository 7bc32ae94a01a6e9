/*
 * Drives the event map the way a user reaches it. Each test logs in as Hanako, opens the Morning
 * Walk's map through EventMapTestBase, and then checks the server's records and the toasts, along
 * with the markers, polyline, camera and arrows held by the map. Member positions come from
 * uploadTrack, so their minutes-ago values decide which point is latest and which one falls inside
 * a date filter. The first polyline is the user's own track: the seed's three points plus anything
 * uploaded or fixed later. Untitled markers are direction arrows, and titled ones are members or
 * chats. settle and passTime let queued work and polling run between steps.
 */
package jp.ne.torletor.roller.content.map;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.chat.ChatMessageDialogFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.type.EventState;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.impl.ImageService;
import jp.ne.torletor.roller.widget.UserListDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MapFragmentTest extends EventMapTestBase {

    // ---------------------------------------------------------------- the job

    @Test
    public void openingAnEventMapDrawsTheMembersAtTheirLatestLocationsAndTheOwnTrack() {
        addTaro();
        // Taro's two points are 20 and 5 minutes old, so his marker must sit at the second one,
        // (35.6810, 139.7620), which is his latest.
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6800, 139.7600, 20}, new double[]{35.6810, 139.7620, 5});

        MapFragment map = openEventMap(login(HANAKO_MAIL, HANAKO_PASSWORD));
        GoogleMap googleMap = map.googleMap;

        Marker taro = marker(googleMap, "Taro T.");
        assertEquals(new LatLng(35.6810, 139.7620), taro.getPosition());
        Bitmap icon = taro.getIcon().getBitmap();
        // The centre pixel of Taro's icon has to carry TARO_COLOR, which ties the marker's look to
        // the member's colour.
        assertEquals(Color.parseColor(TARO_COLOR), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));

        // the own track of the seed, the camera on its newest point once it is loaded
        assertEquals(List.of(new LatLng(35.6812, 139.7671), new LatLng(35.683, 139.766), new LatLng(35.685, 139.764)),
                googleMap.getPolylines().get(0).getPoints());
        // The camera ends on the last entry of the polyline, the newest of the seed's three
        // points.
        assertEquals(new LatLng(35.685, 139.764), googleMap.getCameraPosition().target);
        // the arrows of the points that have a direction (the first has none)
        assertArrows(map, Map.of(new LatLng(35.683, 139.766), Constants.Azimuth.N_NORTH_WEST,
                new LatLng(35.685, 139.764), Constants.Azimuth.NORTH_WEST));
        // The completion toast and the hidden locationLoading view both show that loading the past
        // track has finished.
        assertEquals("過去データのロードが完了しました", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, map.locationLoading.getVisibility());
    }

    // ---------------------------------------------------------------- branches

    @Test
    public void theMapOfAnEventClosedMeanwhileDoesNotOpen() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        shareMorningWalk(main);
        // The event is closed on the server only after sharing has started, so the app's list
        // still offers its map button when it is tapped.
        server.setEventState(MORNING_WALK, EventState.CLOSE.getValue());

        click(row(eventList(main), "Morning Walk").findViewById(R.id.icMap));
        settle();

        assertNull(map(main));
        // The refusal comes as the error_select_event_state toast, and no map fragment is shown.
        assertEquals(main.getString(R.string.error_select_event_state), ShadowToast.getTextOfLatestToast());
        // Every dialog Robolectric has recorded must be dismissed, including the progress shown
        // while the event's state is checked.
        assertTrue("the progress dialog is left open", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void ownFixesAndPolledMemberLocationsReachTheMapUntilItGoes() {
        int taroId = addTaro();
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6800, 139.7600, 20});
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        MapFragment map = openEventMap(main);
        GoogleMap googleMap = map.googleMap;

        // a new fix of the own GPS is drawn at once, and uploaded and drawn from the store after
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(35.6870);
        fix.setLongitude(139.7620);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        // The fix is handed straight to a freshly created GpsLocationService, as a location
        // provider would deliver it.
        Robolectric.buildService(GpsLocationService.class).create().get().onLocationChanged(fix);
        // Before any settle, the fix is already the last point of the own polyline, so drawing it
        // does not wait for the upload.
        assertEquals(new LatLng(35.6870, 139.7620), last(googleMap.getPolylines().get(0).getPoints()));
        settle();
        // Four is the seed's three points plus the new fix, counted on the server, in the local
        // store and on the polyline.
        assertEquals(4, server.eventLocationSeqNos(MORNING_WALK, 1).size());
        assertEquals(4, map.sLocation.getUserLocations(1, MORNING_WALK).size());
        assertEquals(4, googleMap.getPolylines().get(0).getPoints().size());

        // the members' locations are polled every minute
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6900, 139.7700, 0});
        // One polling interval of 60 seconds is enough for Taro's point of 0 minutes ago to move
        // his marker.
        passTime(Duration.ofSeconds(60));
        assertEquals(new LatLng(35.6900, 139.7700), marker(map.googleMap, "Taro T.").getPosition());

        // and no longer once the map is left
        main.showContent(MainNavigationActivity.MenuItemType.EVENT_LIST);
        // After the screen switches to the event list, 120 seconds pass and Taro's stored latest
        // latitude is still 35.6900, not the newly uploaded 35.6950, so polling has stopped.
        settle();
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6950, 139.7750, 0});
        passTime(Duration.ofSeconds(120));
        assertEquals(35.6900, map.sLocation.getEventUserLatestLocation(MORNING_WALK, taroId).get().getLatitude(), 0);
    }

    @Test
    public void pastOwnLocationsAreLoadedInPagesOf500() {
        double[][] points = new double[501][];
        for (int i = 0; i < points.length; i++) {
            // Point i lies 600 - i minutes back, so the 501 points run from 600 down to 100
            // minutes ago, each a little further north.
            points[i] = new double[]{35.60 + i * 0.0001, 139.70, 600 - i};
        }
        uploadTrack(HANAKO_MAIL, HANAKO_PASSWORD, points);
        // the server's numbering then leaves out more than a page
        server.skipSeqNos(600);
        // This single point, 1 minute old, gets a number beyond a run of 600 unused ones, which is
        // wider than a page of 500. The count of 505 below holds only if loading reaches past that
        // empty run.
        uploadTrack(HANAKO_MAIL, HANAKO_PASSWORD, new double[][]{{35.70, 139.70, 1}});

        MapFragment map = openEventMap(login(HANAKO_MAIL, HANAKO_PASSWORD));

        // the seed's 3 points, the 501 uploaded after them and the one after the gap
        assertEquals(505, map.sLocation.getUserLocations(1, Event.NOTHING_EVENT_ID).size());
        assertEquals(505, map.googleMap.getPolylines().get(0).getPoints().size());
        // The camera sits on the newest own point, the one after the gap.
        assertEquals(new LatLng(35.70, 139.70), map.googleMap.getCameraPosition().target);
        assertEquals(View.GONE, map.locationLoading.getVisibility());
    }

    @Test
    public void filterConditionsLimitWhatIsDrawnToTheirDates() {
        addTaro();
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6800, 139.7600, 60 * 24 * 3});
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        // The filter runs from 25 to 15 minutes ago. The seed point of 20 minutes ago falls inside
        // it, while Taro's only point, 4320 minutes (three days) old, falls outside.
        filterDates(main, Calendar.MINUTE, 25, 15);

        MapFragment map = openEventMap(main);

        // only the own point of 20 minutes ago and its arrow; Taro was last seen three days ago
        assertEquals(List.of(new LatLng(35.683, 139.766)), map.googleMap.getPolylines().get(0).getPoints());
        assertArrows(map, Map.of(new LatLng(35.683, 139.766), Constants.Azimuth.N_NORTH_WEST));
        // The single marker left is that point's arrow; no member marker is drawn.
        assertEquals(1, map.googleMap.getMarkers().size());
    }

    @Test
    public void anEventThatHidesItsUsersShowsNoMemberAndDirectionsWithoutAnImageShowNoArrow() {
        addTaro();
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6800, 139.7600, 5});
        // With the event hiding its users, Taro's 5-minute-old point must not yield a marker.
        server.setEventHideUser(MORNING_WALK, true);
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        ImageService images = new ImageService();
        ArrowImageData northWest = new ArrowImageData();
        northWest.setAzimuth(Constants.Azimuth.NORTH_WEST);
        northWest.setImageData(images.getArrowImages().get(Constants.Azimuth.NORTH_WEST).getImageData());
        // Only the NORTH_WEST image is saved, copied from the current arrows. The N_NORTH_WEST
        // point then draws no arrow.
        images.saveArrowImage(List.of(northWest));

        MapFragment map = openEventMap(main);

        // The own track keeps all three points; only the arrows and the member markers are
        // reduced.
        assertEquals(3, map.googleMap.getPolylines().get(0).getPoints().size());
        assertArrows(map, Map.of(new LatLng(35.685, 139.764), Constants.Azimuth.NORTH_WEST));
        // The one marker is the single NORTH_WEST arrow.
        assertEquals(1, map.googleMap.getMarkers().size());
    }

    @Test
    public void theMapOpensItsDialogsAndActsOnWhatTheyAskFor() {
        int taroId = addTaro();
        uploadTrack(TARO_MAIL, TARO_PASSWORD, new double[]{35.6800, 139.7600, 5});
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        MapFragment map = openEventMap(main);

        // a chat about a place tapped on the map
        LatLng place = new LatLng(35.6790, 139.7690);
        // The tapped place is what btnChat then offers as the chat's location.
        map.googleMap.performMapClick(place);
        click(map.getView().findViewById(R.id.btnChat));
        settle();
        ChatMessageDialogFragment chat = (ChatMessageDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ChatMessageDialogFragment.TAG);
        assertTrue(visibleTexts(chat.getView()).toString(), visibleTexts(chat.getView()).contains(main.getString(R.string.chat_type_location)));
        TextView input = chat.getView().findViewById(R.id.edtMsg);
        input.setText("Meet here");
        click(chat.getView().findViewById(R.id.btnCommitMessage));
        settle();
        // Closing with back must remove the dialog fragment from the manager, not only hide it.
        chat.getDialog().onBackPressed();
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(ChatMessageDialogFragment.TAG));
        JsonObject sent = last(server.chats(MORNING_WALK));
        // The chat sent to the server keeps the tapped latitude, and the map marks the place with
        // a marker titled by the message text.
        assertEquals(place.latitude, sent.getAsJsonObject("position").get("latitude").getAsDouble(), 0);
        assertEquals(place, marker(map.googleMap, "Meet here").getPosition());

        // the member list: a member's place, then a chat to the member
        click(map.getView().findViewById(R.id.btnUserList));
        settle();
        // btnToUserLocation on the first row moves the camera to Taro's uploaded point (35.6800,
        // 139.7600).
        click(userRow(main).findViewById(R.id.btnToUserLocation));
        settle();
        assertEquals(new LatLng(35.6800, 139.7600), map.googleMap.getCameraPosition().target);
        click(map.getView().findViewById(R.id.btnUserList));
        settle();
        // A second trip through the user list, this time with btnChatToUser, opens a chat dialog
        // whose texts name Taro.
        click(userRow(main).findViewById(R.id.btnChatToUser));
        settle();
        chat = (ChatMessageDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ChatMessageDialogFragment.TAG);
        assertTrue(visibleTexts(chat.getView()).toString(), visibleTexts(chat.getView()).stream().anyMatch(t -> t.contains("Taro T.")));
    }

    // ---------------------------------------------------------------- helpers

    /** The map's untitled markers are the arrows: their places, each with the stored arrow of its direction. */
    private static void assertArrows(MapFragment map, Map<LatLng, Constants.Azimuth> expected) {
        // Expected arrows are compared pixel by pixel with the bitmaps the image service gives for
        // each direction.
        Map<Constants.Azimuth, Bitmap> arrows = map.sImage.getArrowBitmaps();
        // Markers without a title are taken as arrows; titled ones belong to members or chats.
        List<Marker> markers = map.googleMap.getMarkers().stream().filter(m -> m.getTitle() == null).collect(Collectors.toList());
        // Positions must match exactly as sets, so a missing or extra arrow fails here before any
        // bitmap is checked.
        assertEquals(expected.keySet(), markers.stream().map(Marker::getPosition).collect(Collectors.toSet()));
        for (Marker marker : markers) {
            // sameAs compares pixel content, so an arrow built from the wrong direction's image
            // fails even when it is in the right place.
            assertTrue(marker.getIcon().getBitmap().sameAs(arrows.get(expected.get(marker.getPosition()))));
        }
    }

    private static View userRow(MainNavigationActivity main) {
        UserListDialogFragment dialog = (UserListDialogFragment) main.getSupportFragmentManager().findFragmentByTag(UserListDialogFragment.TAG);
        ListView list = dialog.getDialog().findViewById(R.id.userListView);
        // populateItems makes the adapter's rows children of the list, so that getChildAt(0) can
        // return the first row.
        shadowOf(list).populateItems();
        return list.getChildAt(0);
    }
}
