/*
 * Event typed to GetChatAnnounceListResMessage that wraps a chat announcement list call and its
 * optional response. It also carries an event id supplied by the caller after construction.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.chat.GetChatAnnounceListResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetChatAnnounceListApiEvent extends ApiCommunicationEvent<GetChatAnnounceListResMessage> {

    /**
     * Defaults to 0 and is only changed through setEventId; no constructor sets it, so the creator
     * must call the setter before the event is read.
     */
    private int eventId;

    public GetChatAnnounceListApiEvent(Call<GetChatAnnounceListResMessage> call) {
        super(call);
    }

    public GetChatAnnounceListApiEvent(Call<GetChatAnnounceListResMessage> call, Response<GetChatAnnounceListResMessage> response) {
        super(call, response);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
