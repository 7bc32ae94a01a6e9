/*
 * Event typed to SendChatResMessage that wraps a chat send call and its optional response. It
 * carries three caller-set values beside the call: an event id, the outgoing request message and
 * an optional image. None is set by a constructor, so the creator fills them through the setters
 * after building the event.
 */
package jp.ne.torletor.roller.api.event;

import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.message.chat.ChatImage;
import jp.ne.torletor.roller.api.message.chat.SendChatReqMessage;
import jp.ne.torletor.roller.api.message.chat.SendChatResMessage;

import retrofit2.Call;
import retrofit2.Response;

public class SendChatApiEvent extends ApiCommunicationEvent<SendChatResMessage> {

    /**
     * 0 until setEventId is called.
     */
    private int eventId;
    /**
     * Null until setReqMessage is called; keeps the outgoing request available to whoever handles
     * the event.
     */
    private SendChatReqMessage reqMessage;
    /**
     * Null until setReqImage is called, which is also how a send without an image looks.
     */
    private ChatImage reqImage;

    public SendChatApiEvent(Call<SendChatResMessage> call) {
        super(call);
    }

    public SendChatApiEvent(Call<SendChatResMessage> call, Response<SendChatResMessage> response) {
        super(call, response);
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }


    public SendChatReqMessage getReqMessage() {
        return reqMessage;
    }

    public void setReqMessage(SendChatReqMessage reqMessage) {
        this.reqMessage = reqMessage;
    }

    public ChatImage getReqImage() {
        return reqImage;
    }

    public void setReqImage(ChatImage reqImage) {
        this.reqImage = reqImage;
    }
}
