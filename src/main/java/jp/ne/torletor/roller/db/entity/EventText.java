/*
 * Stores one titled text value of an event with the owning event id. The list factory maps each
 * API EventTextInfo through the single-item factory, keeping input order.
 */
package jp.ne.torletor.roller.db.entity;

import com.annimon.stream.Stream;

import io.realm.RealmObject;

import java.util.List;

import jp.ne.torletor.roller.api.message.event.EventTextInfo;

/**
 * イベント文字列
 */
public class EventText extends RealmObject {

    private int eventId;
    private String title;
    private String value;

    /**
     * Neither factory sets this link; only eventId ties a new row to its event.
     */
    private Event event;

    public static List<EventText> fromResMessage(int eventId, List<EventTextInfo> eventTextInfos) {
        // Uses the Stream backport's toList, which collects the mapped items in order; an empty
        // input gives an empty list.
        return Stream.of(eventTextInfos).map((eventTextInfo) -> fromResMessage(eventId, eventTextInfo)).toList();
    }

    public static EventText fromResMessage(int eventId, EventTextInfo eventTextInfo) {
        EventText eventText = new EventText();
        eventText.setEventId(eventId);
        eventText.setTitle(eventTextInfo.getTitle());
        eventText.setValue(eventTextInfo.getValue());
        return eventText;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }
}
