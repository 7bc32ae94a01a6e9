/*
 * Request for one chat image, identified by an event id and a sequence number. Both are boxed
 * Integers, so either may be null if it is not set.
 */
package jp.ne.torletor.roller.api.message.chat;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

public class ChatImageReqMessage extends BaseReqMessage {
    private Integer eventId;
    private Integer seqNo;

    public Integer getEventId() {
        return this.eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getSeqNo() {
        return this.seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }
}
