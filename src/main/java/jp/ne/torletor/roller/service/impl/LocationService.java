/*
 * Keeps the signed-in user's location history in the local Realm store and syncs it with the
 * server. Raw fixes are queued as RecordLocation rows by saveRecordLocation and uploaded in one
 * batch by sendRecordLocations. After the upload, the queue is deleted up to the newest sent time,
 * and fetchLatestMyLocations pulls the server's numbered UserLocation rows back. saveUserLocations
 * stores those rows together with their per-event EventUserLocation links. Sequence numbers tie
 * both directions together: each download starts just above the highest seqNo already stored or
 * already requested, and the paged download walks upward in fixed windows until it passes the
 * server's reported maximum.
 */
package jp.ne.torletor.roller.service.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.orhanobut.logger.Logger;

import io.realm.Sort;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.GetMemberLocationApiEvent;
import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationReqMessage;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationResMessage;
import jp.ne.torletor.roller.api.message.location.UpdLocationReqMessage;
import jp.ne.torletor.roller.api.message.location.UpdLocationResMessage;
import jp.ne.torletor.roller.api.message.location.UserLocationMaxSeqReqMessage;
import jp.ne.torletor.roller.api.message.location.UserLocationMaxSeqResMessage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.EventUserLocation;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.RecordLocation;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.db.entity.UserLocation;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.object.location.LocationFilters;
import jp.ne.torletor.roller.service.AbstractRollerService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.utility.DcAsyncs;
import jp.ne.torletor.roller.utility.DcDateTimes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationService extends AbstractRollerService implements ILocationService {

    /**
     * Static, so it is shared by every LocationService instance. It is set before an upload is
     * enqueued and cleared when that upload's callback finishes, when the queue is empty, or when
     * an exception occurs; while it is set, sendRecordLocations returns at once. The synchronized
     * modifier alone would not cover this, because the method returns as soon as the request is
     * enqueued, long before the response arrives.
     */
    private static final AtomicBoolean IN_PROCESS_SEND_RECORD_LOCATIONS = new AtomicBoolean(false);

    @Inject
    IAccountService sAccount;
    @Inject
    IMemberService sMember;
    @Inject
    RollerApiService apiService;
    @Inject
    IEventService sEvent;
    @Inject
    Context context;

    @Inject
    public LocationService() {
    }

    /**
     * Sums the meters between consecutive points in the list's given order. It returns the whole
     * sum and the part whose later point passes DcDateTimes.isSameDay against the time taken at
     * the start. The first point, and any point at least 2 minutes and 100 meters after its
     * predecessor, only becomes the new start, so no distance leads into it. Example: for A, B (1
     * min, 50 m after A), C (5 min, 300 m after B), D, the legs A-B and C-D are counted and B-C is
     * not. An empty list gives 0 and 0.
     */
    public static MoveDistance getMoveDistanceMeter(List<UserLocation> userLoc) {
        Calendar today = Calendar.getInstance();
        float distanceTotal = 0f;
        UserLocation pre = null;
        float dayDistance = 0f;
        for (UserLocation now : userLoc) {
            // a large gap from the previous point starts a new segment
            if (pre == null || ((now.getPreDiffMin() >= 2) && (now.getPreDiffMeter() >= 100))) {
                pre = now;
                continue;
            }

            float[] results = new float[3];
            // results[0] receives the distance in meters; the other two slots receive bearings,
            // which are not used here.
            Location.distanceBetween(pre.getLatitude(), pre.getLongitude(), now.getLatitude(), now.getLongitude(), results);
            distanceTotal += results[0];
            if (DcDateTimes.isSameDay(today, now.getRecordDate())) {
                dayDistance += results[0];
            }

            pre = now;
        }

        return new MoveDistance(dayDistance, distanceTotal);
    }

    @Override
    public List<UserLocation> getUserLocations(int userId, int eventId) {
        // Without an event, every stored row of the user is returned; with an event, the rows are
        // reached through the user's EventUserLocation links for that event.
        if (eventId == Event.NOTHING_EVENT_ID) {
            return detach(getQuery(UserLocation.class)
                    .equalTo("userId", userId)
                    .findAll());
        } else {
            return Stream.of(detach(getQuery(EventUserLocation.class)
                    .equalTo("userId", userId)
                    .equalTo("eventId", eventId)
                    .findAll()))
                    .map(eul -> eul.getUserLocation())
                    .toList();
        }
    }

    /**
     * Stores server rows for one user in a single transaction. Rows of other users, and rows whose
     * seqNo is not above the current local maximum, are dropped, so receiving the same page twice
     * adds nothing: with a local maximum of 120, incoming seqNos 119, 120 and 121 leave only 121.
     * An empty userLocations list returns before anything else, so event links sent alone are not
     * saved. Being synchronized, calls on one instance run one at a time, and each reads the
     * maximum after the previous save.
     */
    @Override
    public synchronized void saveUserLocations(final int userId, List<UserLocation> userLocations, List<EventUserLocation> eventUserLocations) {
        if (userLocations.isEmpty())
            return;

        int locationMaxSeq = getLocationMaxSeq(userId);
        final List<UserLocation> filteredUserLocations = Stream.of(userLocations).filter(w -> w.getUserId() == userId)
                .filter(w -> w.getSeqNo() > locationMaxSeq)
                .toList();

        final List<EventUserLocation> filteredEventUserLocations = Stream.of(eventUserLocations).filter(w -> w.getUserId() == userId)
                .filter(w -> w.getSeqNo() > locationMaxSeq)
                .toList();

        getDataStore().executeTransaction(m -> {
            // The links must point to these managed copies rather than to the input objects, which
            // is why the matching below searches the list returned here.
            List<UserLocation> realmUserLocations = m.copyToRealm(filteredUserLocations);
            if (!eventUserLocations.isEmpty()) {
                // Each copied link is paired with the copied UserLocation of equal seqNo; a link
                // with no such row is left without a location.
                for (EventUserLocation eul : m.copyToRealm(filteredEventUserLocations)) {
                    Stream.of(realmUserLocations)
                            .filter(w -> w.getSeqNo().equals(eul.getSeqNo()))
                            .findFirst()
                            .ifPresent(ul -> eul.setUserLocation(ul));
                }
            }
        });
    }

    @Override
    public int getLocationMaxSeq(int userId) {
        // Returns 0 when the user has no rows, so intValue on the max result only runs when at
        // least one row exists. Callers read 0 as nothing stored and then request from seqNo 0.
        boolean isZero = getQuery(UserLocation.class)
                .equalTo("userId", userId)
                .count() == 0;
        if (isZero) {
            return 0;
        }
        return getQuery(UserLocation.class)
                .equalTo("userId", userId)
                .max("seqNo").intValue();
    }

    @Override
    public int getLocationMinSeq(int userId) {
        // Same empty-case rule as getLocationMaxSeq: 0 when the user has no rows.
        boolean isZero = getQuery(UserLocation.class)
                .equalTo("userId", userId)
                .count() == 0;
        if (isZero) {
            return 0;
        }
        return getQuery(UserLocation.class)
                .equalTo("userId", userId)
                .min("seqNo").intValue();
    }

    /**
     * For each member of the event, takes the link with the highest seqNo and adds a detached copy
     * of its location. Members without a link, or whose link has no location, are skipped, and no
     * members gives an empty list. The set drops entries that UserLocation's equals treats as
     * equal, and the returned order follows the hash set, not the member list.
     */
    @Override
    public List<UserLocation> getEventUsersLatestLocation(int eventId) {
        Set<UserLocation> userLocations = Sets.newHashSet();
        List<Member> members = sMember.getMembers(eventId);
        if (members.isEmpty()) {
            return Lists.newArrayList();
        }

        getDataStore().executeTransaction(m -> {
            for (Member mem : members) {
                int userId = mem.getUserId();
                EventUserLocation find = getQuery(EventUserLocation.class)
                        .equalTo("userId", userId)
                        .equalTo("eventId", eventId)
                        .sort("seqNo", Sort.DESCENDING)
                        .findFirst();
                if (find == null) continue;
                UserLocation userUserLocation = detach(find.getUserLocation());
                if (userUserLocation == null) continue;
                userLocations.add(userUserLocation);
            }
        });

        return Lists.newArrayList(userLocations);
    }

    @Override
    public Optional<UserLocation> getEventUserLatestLocation(int eventId, int userId) {
        // The link with the highest seqNo for this user and event; the result is empty when there
        // is no link or the link has no location.
        EventUserLocation find = getQuery(EventUserLocation.class)
                .equalTo("userId", userId)
                .equalTo("eventId", eventId)
                .sort("seqNo", Sort.DESCENDING)
                .findFirst();
        if (find == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(detach(find.getUserLocation()));
    }

    @Override
    public void saveRecordLocation(double latitude, double longitude, double accuracy, double locationAge, Date recDate) {
        final UserAccount account = sAccount.getAccount();
        final RecordLocation model = new RecordLocation();
        model.setUserId(account.getUserId());
        model.setLatitude(latitude);
        model.setLongitude(longitude);
        model.setAccuracy(accuracy);
        model.setLocationAge(locationAge);
        model.setRecDate(recDate);
        getDataStore().executeTransaction(m -> {
            m.copyToRealmOrUpdate(model);
        });
    }

    @Override
    public List<RecordLocation> getRecordLocations() {
        return detach(getQuery(RecordLocation.class).findAll());
    }

    /**
     * Deletes every queued row recorded at or before recDate. sendRecordLocations passes the
     * newest recDate of the batch it sent, so rows recorded later stay queued for the next upload.
     */
    public void removeRecordLocation(Date recDate) {
        getDataStore().executeTransaction(m -> {
            getQuery(RecordLocation.class).lessThanOrEqualTo("recDate", recDate).findAll().deleteAllFromRealm();
        });
    }

    @Override
    public RecordLocation getOldestRecordLocations() {
        // Sorted by recDate ascending, so the first row is the oldest queued fix.
        return detach(getQuery(RecordLocation.class).sort("recDate").findFirst());
    }

    @Override
    public synchronized void sendRecordLocations() {
        Logger.d("sendRecordLocations");
        try {
            if (IN_PROCESS_SEND_RECORD_LOCATIONS.get()) {
                Logger.d("sendRecordLocations　RETURN");
                return;
            }
            // Set before any further work so that a pending callback still holds off other
            // callers; each path that ends this attempt clears it again.
            IN_PROCESS_SEND_RECORD_LOCATIONS.set(true);

            UserAccount account = sAccount.getAccount();
            final List<RecordLocation> recordLocations = getRecordLocations();
            if (recordLocations.isEmpty()) {
                // Nothing to send: the flag is cleared here, since no callback will run to clear
                // it.
                IN_PROCESS_SEND_RECORD_LOCATIONS.set(false);
                return;
            }

            List<Integer> eventIds = Stream.of(sEvent.getAllEvents())
                    .map(w -> w.getEventId())
                    .toList();

            // make msg
            List<Position> msgPositions = Stream.of(recordLocations).map(w -> {
                Position p = new Position();
                p.setLatitude(w.getLatitude());
                p.setLongitude(w.getLongitude());
                p.setAccuracy(w.getAccuracy());
                p.setLocationAge(w.getLocationAge());
                p.setRecDate(w.getRecDate());
                return p;
            }).toList();

            UpdLocationReqMessage reqMsg = new UpdLocationReqMessage();
            reqMsg.setAuthInfo(account);
            reqMsg.setEventIds(eventIds);
            reqMsg.setPositions(msgPositions);

            getApiService().uploadLocation(reqMsg).enqueue(new Callback<UpdLocationResMessage>() {
                @Override
                public void onResponse(Call<UpdLocationResMessage> call, Response<UpdLocationResMessage> response) {
                    try {
                        Logger.d(response.toString());
                        if (!response.isSuccessful()) {
                            return;
                        }

                        // A rejected token stores KEY_FAIL_AUTH_TOKEN in the default preferences
                        // and ends the process; commit writes synchronously, so the flag is on
                        // disk before System.exit runs.
                        if (!response.body().getIsAuthToken()) {
                            final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(RollerApplication.get());
                            final SharedPreferences.Editor editor = sharedPref.edit();
                            editor.putBoolean(Constants.KEY_FAIL_AUTH_TOKEN, true);
                            editor.commit();
                            System.exit(0);
                            return;
                        }

                        // The cutoff is the latest recDate among the positions actually sent,
                        // taken from the message rather than the table, which saveRecordLocation
                        // may have extended since the batch was read.
                        ComparatorCompat<Position> maxDateComparator = ComparatorCompat.comparing(Position::getRecDate);
                        Optional<Position> optional = Stream.of(msgPositions).max(maxDateComparator);
                        if (optional.isEmpty()) {
                            return;
                        }

                        // After the queue is trimmed, fetchLatestMyLocations requests only seqNos
                        // above the local maximum.
                        removeRecordLocation(optional.get().getRecDate());
                        fetchLatestMyLocations();
                        if (!response.isSuccessful())
                            Log.d("uploadLocation", "NG response");
                    } finally {
                        // Runs on every exit from onResponse, including the early returns.
                        IN_PROCESS_SEND_RECORD_LOCATIONS.set(false);
                    }
                }

                @Override
                public void onFailure(Call<UpdLocationResMessage> call, Throwable t) {
                    try {
                        Logger.e(t, "Failed uploadLocation");
                    } finally {
                        IN_PROCESS_SEND_RECORD_LOCATIONS.set(false);
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or enqueuing the request clears the flag before it
            // propagates, so later calls are not blocked.
            IN_PROCESS_SEND_RECORD_LOCATIONS.set(false);
            throw e;
        }
    }

    @Override
    public void updateMemberLatestLocation(List<EventUserLocation> eventUserLocations, Boolean fromServer) {
        if (eventUserLocations.isEmpty() || fromServer) {
            return;
        }

        final UserAccount account = sAccount.getAccount();
        if (account == null) return;
        List<Integer> userIds = Stream.of(eventUserLocations).map(w -> w.getUserId()).distinct().toList();
        getDataStore().executeTransaction(m -> {
            getQuery(EventUserLocation.class)
                    .notEqualTo("userId", account.getUserId())
                    .in("userId", userIds.toArray(new Integer[0]))
                    .equalTo("eventId", eventUserLocations.get(0).getEventId())
                    .findAll().deleteAllFromRealm();

            m.copyToRealm(eventUserLocations);
        });
    }

    @Override
    public void fetchLatestMyLocations() {
        UserAccount account = sAccount.getAccount();

        Integer minSeqNo = getLocationMaxSeq(account.getUserId());
        if (minSeqNo > 0) {
            minSeqNo++;
        }

        GetMemberLocationReqMessage reqMessage = new GetMemberLocationReqMessage();
        reqMessage.setAuthInfo(account);
        reqMessage.setMinSeqNo(minSeqNo);

        apiService.getUserLocations(reqMessage).enqueue(new Callback<GetMemberLocationResMessage>() {
            @Override
            public void onResponse(Call<GetMemberLocationResMessage> call, Response<GetMemberLocationResMessage> response) {
                if (!response.isSuccessful()) return;
                DcAsyncs.executeAsync(() -> {
                    GetMemberLocationResMessage body = response.body();
                    GetMemberLocationApiEvent event = new GetMemberLocationApiEvent(call, response);
                    if (!body.getIsAuthToken()) {
                        event.pushToDefault();
                        return;
                    }
                    List<UserLocation> lastUserLocations = UserLocation.fromResMessages(body);
                    List<EventUserLocation> lastEventUserLocations = EventUserLocation.fromResMessages(account.getUserId(), body.getEventUserLocations());

                    saveUserLocations(account.getUserId(), lastUserLocations, lastEventUserLocations);
                    event.pushToDefault();
                });
            }

            @Override
            public void onFailure(Call<GetMemberLocationResMessage> call, Throwable t) {
                Logger.e(t, "Failed getLatestMyLocations");
                GetMemberLocationApiEvent event = new GetMemberLocationApiEvent(call);
                event.setError(t);
                event.pushToDefault();
            }
        });
    }

    @Override
    public LocationFilters getLocationFilters() {
        final UserAccount account = sAccount.getAccount();
        LocationFilters filters = new LocationFilters();
        filters.setDistanceFilterMeter(account.getDistanceFilter());
        filters.setAccuracyFilter(account.getAccuracyFilter());
        filters.setTimeFilterSecond(account.getTimeFilter());

        List<Event> events = sEvent.getAllEvents();
        if (events.isEmpty()) return filters;

        for (Event ev : events) {
            if (filters.getDistanceFilterMeter() > ev.getDistanceFilter()) {
                filters.setDistanceFilterMeter(ev.getDistanceFilter());
            }
            if (filters.getAccuracyFilter() < ev.getAccuracyFilter()) {
                filters.setAccuracyFilter(ev.getAccuracyFilter());
            }
            if (filters.getTimeFilterSecond() > ev.getTimeFilter()) {
                filters.setTimeFilterSecond(ev.getTimeFilter());
            }
        }

        return filters;
    }

    @Override
    public long countUserLocations() {
        UserAccount account = sAccount.getAccount();
        return getQuery(UserLocation.class).equalTo("userId", account.getUserId()).count();
    }

    @Override
    public void fetchUserLocationMaxSeq(Callback<UserLocationMaxSeqResMessage> callback) {
        UserAccount account = sAccount.getAccount();
        UserLocationMaxSeqReqMessage reqMessage = new UserLocationMaxSeqReqMessage();
        reqMessage.setAuthInfo(account);
        apiService.maxSeqUserLocation(reqMessage).enqueue(callback);
    }

    /**
     * Fetches windows of 500 seqNos starting after the local max or the previous window
     * (pagedSeqNo), whichever is higher, and recurses while the server reports more beyond the
     * window.
     */
    final void fetchPagingMyLocations(final int maxSeqNo, final int pagedSeqNo, final PagingApiCallback pagingCallback) {
        final UserAccount account = sAccount.getAccount();

        // Taking the higher of the two guarantees progress: if a window held no savable rows, the
        // local maximum does not move, but pagedSeqNo does, so the same window is not requested
        // again.
        Integer minSeqNo = Math.max(getLocationMaxSeq(account.getUserId()), pagedSeqNo);
        if (minSeqNo > 0) minSeqNo++;

        GetMemberLocationReqMessage reqMessage = new GetMemberLocationReqMessage();
        reqMessage.setAuthInfo(account);
        reqMessage.setMinSeqNo(minSeqNo);
        // fetch at most 500 records per page
        reqMessage.setMaxSeqNo(minSeqNo + Constants.PAGING_SIZE);

        apiService.getUserLocations(reqMessage).enqueue(new AbstractRollerCallback<GetMemberLocationResMessage>(
                (call) -> new GetMemberLocationApiEvent(call)) {
            @Override
            protected void onSuccess(Call<GetMemberLocationResMessage> call, Response<GetMemberLocationResMessage> response) {
                GetMemberLocationResMessage body = response.body();
                List<UserLocation> lastUserLocations = UserLocation.fromResMessages(body);
                List<EventUserLocation> lastEventUserLocations = EventUserLocation.fromResMessages(account.getUserId(), body.getEventUserLocations());
                saveUserLocations(account.getUserId(), lastUserLocations, lastEventUserLocations);
                // Progress is reported after each saved page, with the maximum from the response
                // and the maxSeqNo this call received.
                pagingCallback.onFetched(body.getMaxSeqNo(), maxSeqNo);

                // Trace with a page size of 500, nothing stored, and a server maximum of 1200: the
                // windows 0-500, 501-1001 and 1002-1502 are requested. The first two see 1200
                // above their upper bound and recurse; the third ends with onAllComplete.
                if (body.getMaxSeqNo() > reqMessage.getMaxSeqNo()) {
                    fetchPagingMyLocations(body.getMaxSeqNo(), reqMessage.getMaxSeqNo(), pagingCallback);
                } else {
                    pagingCallback.onAllComplete();
                }
            }
        });
    }

    @Override
    public void fetchPagingMyLocations(final PagingApiCallback pagingCallback) {
        fetchUserLocationMaxSeq(new Callback<UserLocationMaxSeqResMessage>() {
            @Override
            public void onResponse(Call<UserLocationMaxSeqResMessage> call, Response<UserLocationMaxSeqResMessage> response) {
                ApiCommunicationEvent<UserLocationMaxSeqResMessage> event = new ApiCommunicationEvent<UserLocationMaxSeqResMessage>(call, response) {
                };
                if (event.isFailedCommunication() || event.isFailedAuthentication()) {
                    pagingCallback.onErrorFetchMaxSeq(event);
                    return;
                }

                int maxSeq = response.body().getMaxSeq();
                pagingCallback.onFetchedMaxSeq(maxSeq);
                fetchPagingMyLocations(maxSeq, 0, pagingCallback);
            }

            @Override
            public void onFailure(Call<UserLocationMaxSeqResMessage> call, Throwable t) {
                ApiCommunicationEvent<UserLocationMaxSeqResMessage> event = new ApiCommunicationEvent<UserLocationMaxSeqResMessage>(call) {
                    {
                        setError(t);
                    }
                };
                pagingCallback.onErrorFetchMaxSeq(event);
            }
        });
    }

    /**
     * Result of getMoveDistanceMeter, in meters: distanceOfDay covers the counted legs that pass
     * the same-day check, and distanceOfTotal covers all counted legs.
     */
    public static class MoveDistance implements Serializable {
        public MoveDistance(float day, float total) {
            distanceOfDay = day;
            distanceOfTotal = total;
        }

        public final float distanceOfDay;
        public final float distanceOfTotal;
    }

}
