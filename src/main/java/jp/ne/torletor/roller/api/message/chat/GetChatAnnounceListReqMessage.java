/*
 * Request for chat announcements across several events, built from a list of EventChatRequest.
 */
package jp.ne.torletor.roller.api.message.chat;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

public class GetChatAnnounceListReqMessage extends BaseReqMessage {
    /**
     * Starts as an empty mutable list, so callers can add items to the list that getEvents
     * returns; it becomes null only if setEvents(null) is called.
     */
    private List<EventChatRequest> events = Lists.newArrayList();

    public List<EventChatRequest> getEvents() {
        return events;
    }

    public void setEvents(List<EventChatRequest> events) {
        this.events = events;
    }
}
