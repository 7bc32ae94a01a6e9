/*
 * Event typed to GetEventStateResMessage that wraps an event state call and its optional response.
 * It also carries an event id set by the caller.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.event.GetEventStateResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetEventStateApiEvent extends ApiCommunicationEvent<GetEventStateResMessage> {

    /**
     * Package-private and 0 until setEventId runs; no constructor fills it in.
     */
    int eventId;

    public GetEventStateApiEvent(Call<GetEventStateResMessage> call) {
        super(call);
    }

    public GetEventStateApiEvent(Call<GetEventStateResMessage> call, Response<GetEventStateResMessage> response) {
        super(call, response);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
