/*
 * Event typed to GetChatListResMessage that wraps a chat list call and its optional response. It
 * also exposes an event id and the request message as public fields.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.chat.GetChatListReqMessage;
import jp.ne.torletor.roller.api.message.chat.GetChatListResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class GetChatListApiEvent extends ApiCommunicationEvent<GetChatListResMessage> {

    /**
     * Public despite its getter and setter, so it can be written directly; the value is 0 until
     * assigned.
     */
    public int eventId;
    /**
     * Has no accessor and no constructor sets it, so it stays null unless a caller assigns it
     * directly.
     */
    public GetChatListReqMessage reqest;

    public GetChatListApiEvent(Call<GetChatListResMessage> call) {
        super(call);
    }

    public GetChatListApiEvent(Call<GetChatListResMessage> call, Response<GetChatListResMessage> response) {
        super(call, response);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
