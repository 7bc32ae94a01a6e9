/*
 * Event typed to GetEventDetailResMessage that wraps an event detail call and its optional
 * response. It also carries an event id set by the caller.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.event.GetEventDetailResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetEventDetailApiEvent extends ApiCommunicationEvent<GetEventDetailResMessage> {

    /**
     * Package-private and 0 until setEventId runs; no constructor fills it in.
     */
    int eventId;

    public GetEventDetailApiEvent(Call<GetEventDetailResMessage> call) {
        super(call);
    }

    public GetEventDetailApiEvent(Call<GetEventDetailResMessage> call, Response<GetEventDetailResMessage> response) {
        super(call, response);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
