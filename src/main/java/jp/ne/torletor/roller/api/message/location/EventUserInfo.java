/*
 * Holds an event id.
 */
package jp.ne.torletor.roller.api.message.location;

import java.io.Serializable;

/**
 * <pre>
 * イベント&ユーザSEQ情報
 * </pre>
 */
public class EventUserInfo implements Serializable {

    /** イベントID */
    private Integer eventId;

    /**
     * Boxed Integer, so it can be null.
     */
    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }
}
