/*
 * Location of one user within an event.
 */
package jp.ne.torletor.roller.api.message.location;

import java.io.Serializable;

/**
 * <pre>
 * イベント参加ユーザの位置情報
 * </pre>
 */
public class EventUserLocationInfo implements Serializable {

    /** ユーザID */
    private int userId;

    /** イベントID */
    private Integer eventId;

    /** 位置情報 */
    private LocationInfo locationInfo;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Boxed Integer, so it can be null, unlike the primitive userId.
     */
    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    /**
     * null when no location was supplied; no setter exists.
     */
    public LocationInfo getLocationInfo() {
        return locationInfo;
    }
}
