/*
 * Declares location operations for the current user and for event members. The user's own
 * locations are fetched as a latest set or page by page, with stored per-user sequence bounds and
 * a server maximum from fetchUserLocationMaxSeq. Event locations are saved together with their
 * EventUserLocation rows and read per user or as each user's latest. Separately, single fixes are
 * saved as RecordLocation rows, read back, and sent with sendRecordLocations.
 */
package jp.ne.torletor.roller.service.interfaces;

import com.annimon.stream.Optional;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.message.location.UserLocationMaxSeqResMessage;
import jp.ne.torletor.roller.db.entity.EventUserLocation;
import jp.ne.torletor.roller.db.entity.RecordLocation;
import jp.ne.torletor.roller.db.entity.UserLocation;
import jp.ne.torletor.roller.object.location.LocationFilters;

import retrofit2.Callback;

public interface ILocationService extends Serializable {
    void fetchLatestMyLocations();

    void fetchPagingMyLocations(PagingApiCallback callback);

    void fetchUserLocationMaxSeq(Callback<UserLocationMaxSeqResMessage> callback);

    /**
     * Highest and lowest stored location sequence numbers for a user, used as paging bounds.
     */
    int getLocationMaxSeq(int userId);

    int getLocationMinSeq(int userId);

    /**
     * fromServer is a boxed Boolean, so a caller may pass null as well as true or false.
     */
    void updateMemberLatestLocation(List<EventUserLocation> eventUserLocations, Boolean fromServer);

    /**
     * Takes the location rows and the EventUserLocation rows for one event in a single call.
     */
    void saveUserLocations(int eventId, List<UserLocation> locations, List<EventUserLocation> eventUserLocations);

    List<UserLocation> getUserLocations(int userId, int eventId);

    Optional<UserLocation> getEventUserLatestLocation(int eventId, int userId);

    List<UserLocation> getEventUsersLatestLocation(int eventId);

    long countUserLocations();

    /**
     * Takes one fix as plain doubles (coordinates, accuracy, age) plus its recording date, not as
     * an android Location.
     */
    void saveRecordLocation(double latitude, double longitude, double accuracy, double locationAge, Date recDate);

    List<RecordLocation> getRecordLocations();

    RecordLocation getOldestRecordLocations();

    void sendRecordLocations();

    LocationFilters getLocationFilters();
}
