/*
 * Request naming the event whose highest chat sequence number is wanted.
 */
package jp.ne.torletor.roller.api.message.chat;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * チャットのMAX SEQを取得
 * </pre>
 */
public class ChatMaxSeqReqMessage extends BaseReqMessage {

    /** イベントID */
    private int eventId;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
