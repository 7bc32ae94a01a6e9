/*
 * Chat send response echoing the event id and the sequence number assigned to the chat.
 */
package jp.ne.torletor.roller.api.message.chat;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * チャット送信
 * </pre>
 */
public class SendChatResMessage extends BaseResMessage {

    /** イベントID */
    private int eventId;

    /** 送信したチャットのSEQ番号 */
    private int seqNo;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }
}
