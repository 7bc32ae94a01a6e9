package jp.ne.torletor.roller.api.event;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.event.GetEventListResMessage;
import jp.ne.torletor.roller.db.entity.Event;

import retrofit2.Call;

/**
 * Event for an event list call; it carries the events built from the response.
 */
public class GetEventListApiEvent extends ApiCommunicationEvent<GetEventListResMessage> {

    /**
     * Starts empty; filled only from a successful response that lists events.
     */
    private List<Event> eventList = Lists.newArrayList();

    public GetEventListApiEvent(Call<GetEventListResMessage> call) {
        super(call);
    }

    /**
     * This returns the live list, not a copy, so changes by the caller show here.
     */
    public List<Event> getEventList() {
        return eventList;
    }

    /**
     * The list is stored as given. A null here makes the getter return null instead of the empty
     * default.
     */
    public void setEventList(List<Event> eventList) {
        this.eventList = eventList;
    }
}
