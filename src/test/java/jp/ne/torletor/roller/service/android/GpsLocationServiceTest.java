/*
 * Starts GpsLocationService the way the app asks for it once recording is on and an event is
 * shared, then feeds GPS fixes through the shadow LocationManager. Each test checks where a fix
 * ends up: reported on the app's event bus, held in the local record list, sent to server, or
 * dropped. It also checks how the periodic send work is scheduled, run and cancelled.
 * startRecording must run before feed, and feed's first call sets the base time of all later
 * fixes; start is 0 again in each test because JUnit builds a new instance per test.
 */
package jp.ne.torletor.roller.service.android;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.lifecycle.Lifecycle;
import androidx.work.WorkInfo;
import androidx.work.NetworkType;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GpsLocationServiceTest extends AppTestBase {

    /** The fixes the service reported on the app's bus (LocationChangeEvent). */
    private final List<Location> reported = new ArrayList<>();
    private ServiceController<GpsLocationService> service;
    /** Time of the first fix fed, epoch ms, and the clock of the fixes (elapsed realtime ms). */
    private long start;
    private long elapsedStart;

    @Test
    public void aFixOfTheSharedEventReachesTheServer() throws Exception {
        startRecording();
        // Starting the service posts a foreground notification with this text.
        assertEquals("GPS計測中", shadowOf(service.get()).getLastForegroundNotification()
                .extras.getString(Notification.EXTRA_TEXT));

        feed(35.6900, 139.7000, 10, 0);

        JsonObject sent = last(server.locations(1));
        assertEquals(35.6900, sent.getAsJsonObject("position").get("latitude").getAsDouble(), 1e-9);
        // The sent fix's seqNo is among those the server links to the shared event.
        assertTrue(server.eventLocationSeqNos(1, 1).contains(sent.get("seqNo").getAsInt()));
        assertEquals(1, reported.size());
        // The first fix after the start is sent at once, so nothing is left in the record list.
        assertTrue(locations().getRecordLocations().isEmpty());
        // the own track comes back from the server into the local store
        assertEquals(4, locations().countUserLocations());
        // The periodic send work waits while the service runs; after the destroy below it is
        // cancelled, and a later fix is no longer reported.
        assertEquals(WorkInfo.State.ENQUEUED, work().getState());

        service.destroy();
        feed(35.6910, 139.7000, 10, 30);
        assertEquals(1, reported.size());
        assertEquals(WorkInfo.State.CANCELLED, work().getState());
    }

    @Test
    public void fixesThatFailTheFiltersAreDropped() throws Exception {
        // the strictest of the account's filters (10 m, 50 m, 15 s) and the event's (5 m, 30 m, 10 s)
        startRecording();
        feed(35.6900, 139.7000, 10, 0);

        feed(35.6909, 139.7000, 60, 20);   // 100 m on, but less accurate than 50 m
        feed(35.69092, 139.7000, 10, 40);  // 2 m from the last fix
        feed(35.6918, 139.7000, 10, 25);   // 100 m on, 5 s after the last fix
        // Only the first fix was reported; the three above each failed one filter and left nothing
        // in the record list.
        assertEquals(1, reported.size());
        assertTrue(locations().getRecordLocations().isEmpty());

        feed(35.6918, 139.7000, 10, 40);   // 100 m and 20 s on
        assertEquals(2, reported.size());
        // The fix that passes is reported and kept locally, not sent, since only the first fix
        // after the start goes out at once.
        assertEquals(1, locations().getRecordLocations().size());
    }

    @Test
    public void keptFixesAreSentAfterThreeMinutesInTheForegroundAndFiveInTheBackground() throws Exception {
        startRecording();
        feed(35.6900, 139.7000, 10, 0);   // the first fix after the start is sent at once
        feed(35.6910, 139.7000, 10, 60);
        feed(35.6920, 139.7000, 10, 240);
        // Kept fixes stay until a new fix comes more than three minutes after the oldest kept one.
        // From 60 s, the fix at 240 s is exactly 180 s later, so both stay kept.
        assertEquals(2, locations().getRecordLocations().size());
        feed(35.6930, 139.7000, 10, 250);
        assertTrue(locations().getRecordLocations().isEmpty());
        // At 250 s, 190 s after the oldest kept fix, all kept fixes are sent. Seven is three more
        // than the four fixes sent so far, as the worker test reaches five after two.
        assertEquals(7, server.locations(1).size());

        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);   // the user leaves the app
        feed(35.6940, 139.7000, 10, 300);
        feed(35.6950, 139.7000, 10, 540);
        feed(35.6960, 139.7000, 10, 600);
        // In the background the wait is five minutes: from the oldest kept fix at 300 s, the one
        // at 600 s is exactly 300 s later, so all three stay.
        assertEquals(3, locations().getRecordLocations().size());
        feed(35.6970, 139.7000, 10, 610);
        assertTrue(locations().getRecordLocations().isEmpty());
        // At 610 s, 310 s after 300 s, the four fixes from 300 s on are sent, taking the server's
        // count from 7 to 11.
        assertEquals(11, server.locations(1).size());
    }

    @Test
    public void theHourlyWorkerSendsWhatIsLeft() throws Exception {
        startRecording();
        feed(35.6900, 139.7000, 10, 0);
        feed(35.6910, 139.7000, 10, 60);
        assertEquals(1, locations().getRecordLocations().size());

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        String id = work().getId().toString();
        WorkSpec schedule = workManager.getWorkDatabase().workSpecDao().getWorkSpec(id);
        assertEquals(TimeUnit.HOURS.toMillis(1), schedule.intervalDuration);
        assertEquals(NetworkType.CONNECTED, schedule.constraints.getRequiredNetworkType());
        // the hour is up and the network is there: the system has WorkManager run it
        workManager.startWork(id);

        // until polls the server's count; the worker sends the one kept fix, the one at 60 s,
        // whose latitude is checked next.
        until("the worker's upload", () -> server.locations(1).size() == 5);
        assertEquals(35.6910, last(server.locations(1)).getAsJsonObject("position").get("latitude").getAsDouble(), 1e-9);
        assertTrue(locations().getRecordLocations().isEmpty());
    }

    @Test
    public void withGpsTurnedOffTheServiceStopsAndOpensTheLocationSettings() {
        startRecording();
        service.destroy();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        service = Robolectric.buildService(GpsLocationService.class, new Intent(app, GpsLocationService.class))
                .create().startCommand(0, 2);

        // With GPS disabled, the second service stops itself on its start command and opens the
        // system's location source settings.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @After
    public void backToTheForeground() {
        // Undoes the ON_STOP of the background test so the next test starts in the foreground, and
        // takes this instance off the application's bus.
        processLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        RollerApplication.get().eventBus().unregisterIfPresent(this);
    }

    @Subscribe
    public void onLocationChange(GpsLocationService.LocationChangeEvent event) {
        reported.add(event.location);
    }

    /**
     * Location allowed and GPS on; logs in, turns recording on at the account screen, shares the
     * Morning Walk at the event list, and starts the service the app asked for.
     */
    private void startRecording() {
        allowLocation();
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        turnRecordingOn(main);

        main.showContent(MainNavigationActivity.MenuItemType.EVENT_LIST);
        settle();
        shareMorningWalk(main);

        // Robolectric only records that the app asked for the service. The test builds the service
        // from that intent, registering on the bus first so that the first fix's report is caught.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GpsLocationService.class.getName(), asked.getComponent().getClassName());
        RollerApplication.get().eventBus().register(this);
        service = Robolectric.buildService(GpsLocationService.class, asked).create().startCommand(0, 1);
        settle();
    }

    /** A GPS fix, seconds after the first one. */
    private void feed(double latitude, double longitude, float accuracy, int seconds) {
        if (start == 0) {
            start = System.currentTimeMillis();
            elapsedStart = SystemClock.elapsedRealtime();
        }
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(accuracy);
        // Both clocks move by the same offset: seconds 60 gives time start + 60000 ms and elapsed
        // realtime elapsedStart + 60000 ms, in nanoseconds. Offsets may go back, as the filter
        // test feeds 25 s after 40 s.
        fix.setTime(start + seconds * 1000L);
        fix.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(elapsedStart + seconds * 1000L));
        // simulateLocation hands the fix to the listeners registered with the shadow
        // LocationManager.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        settle();
    }

    private static ILocationService locations() {
        return RollerApplication.appComponent().locationService();
    }

    private static WorkInfo work() throws Exception {
        // The send work is unique work named by LocationSendWorker.TAG; get() waits on the query,
        // and get(0) takes its first WorkInfo.
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork(GpsLocationService.LocationSendWorker.TAG).get().get(0);
    }
}
