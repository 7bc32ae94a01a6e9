/*
 * Request for chat lists across several events, with the same event-list structure as the
 * announcement request.
 */
package jp.ne.torletor.roller.api.message.chat;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

public class GetChatListReqMessage extends BaseReqMessage {
    /**
     * Starts empty and mutable, and the getter hands out this same list, so entries can be added
     * in place.
     */
    private List<EventChatRequest> events = Lists.newArrayList();

    public List<EventChatRequest> getEvents() {
        return events;
    }

    public void setEvents(List<EventChatRequest> events) {
        this.events = events;
    }
}
