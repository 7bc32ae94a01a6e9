/*
 * Links a user and an event to a location sequence number, and may carry the matching
 * UserLocation. One factory flattens a user's per-event sequence-number lists into rows with no
 * UserLocation attached. The other builds one row per entry of a latest-location response and
 * attaches a UserLocation filled with position, user, time and sequence data. The same sequence
 * number is written both on the link row and on its UserLocation, so either can be used to match
 * them.
 */
package jp.ne.torletor.roller.db.entity;

import com.google.common.collect.Lists;

import io.realm.RealmObject;

import java.util.List;

import jp.ne.torletor.roller.api.message.location.EventUserLocationInfo;
import jp.ne.torletor.roller.api.message.location.GetLatestLocationResMessage;
import jp.ne.torletor.roller.api.message.location.LocationEventInfo;

public class EventUserLocation extends RealmObject {

    private Integer userId;

    private Integer eventId;

    private Integer seqNo;

    private UserLocation userLocation;

    /**
     * Produces one row per event and sequence number pair, all for the given userId. Example:
     * event 3 with seqNos [1, 2] and event 7 with [5] give three rows (3,1), (3,2), (7,5).
     * userLocation stays null on these rows.
     */
    public static List<EventUserLocation> fromResMessages(int userId, List<LocationEventInfo> locationEventInfos) {
        List<EventUserLocation> eventUserLocations = Lists.newArrayList();

        for (LocationEventInfo locationEventInfo : locationEventInfos) {
            for (int seqNo : locationEventInfo.getSeqNos()) {
                EventUserLocation eventUserLocation = new EventUserLocation();
                eventUserLocation.setUserId(userId);
                eventUserLocation.setEventId(locationEventInfo.getEventId());
                eventUserLocation.setSeqNo(seqNo);
                eventUserLocations.add(eventUserLocation);
            }
        }

        return eventUserLocations;
    }

    public static List<EventUserLocation> fromResMessages(GetLatestLocationResMessage getLatestLocationResMessage) {
        List<EventUserLocation> eventUserLocations = Lists.newArrayList();

        // Rows come out in the order of getEventUserLocations(), one per entry.
        for (EventUserLocationInfo eventUserLocationInfo : getLatestLocationResMessage.getEventUserLocations()) {
            EventUserLocation eventUserLocation = new EventUserLocation();
            eventUserLocation.setUserId(eventUserLocationInfo.getUserId());
            eventUserLocation.setEventId(eventUserLocationInfo.getEventId());
            eventUserLocation.setSeqNo(eventUserLocationInfo.getLocationInfo()
                    .getSeqNo());

            // マークの UserLocation に必要な情報を詰め込む
            UserLocation userLocation = new UserLocation();
            userLocation.setLatitude(eventUserLocationInfo.getLocationInfo()
                    .getPosition().getLatitude());
            userLocation.setLongitude(eventUserLocationInfo.getLocationInfo()
                    .getPosition().getLongitude());
            userLocation.setUserId(eventUserLocationInfo.getUserId());

            // When the response has no preDiffMin, the setter is skipped and the UserLocation
            // keeps the value a fresh instance holds.
            if (eventUserLocationInfo.getLocationInfo().getPreDiffMin() != null) {
                userLocation.setPreDiffMin(eventUserLocationInfo
                        .getLocationInfo().getPreDiffMin());
            }

            // Record date is taken from the position's recDate, not from the location info itself.
            userLocation.setRecordDate(eventUserLocationInfo.getLocationInfo()
                    .getPosition().getRecDate());
            userLocation.setSeqNo(eventUserLocationInfo.getLocationInfo()
                    .getSeqNo());

            // The UserLocation is attached but not stored separately here; persisting the returned
            // rows is left to the caller.
            eventUserLocation.setUserLocation(userLocation);

            eventUserLocations.add(eventUserLocation);
        }

        return eventUserLocations;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public UserLocation getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(UserLocation userLocation) {
        this.userLocation = userLocation;
    }
}
