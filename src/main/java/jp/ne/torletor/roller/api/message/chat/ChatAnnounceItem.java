/*
 * One announcement entry for a chat: an event id, a sequence number and an update date.
 */
package jp.ne.torletor.roller.api.message.chat;

import java.io.Serializable;
import java.util.Date;

public class ChatAnnounceItem implements Serializable {
    private Integer eventId;
    /**
     * Unlike the nullable eventId, this is a primitive int, so it reads 0 when never set.
     */
    private int seqNo;
    private Date updDate;

    public Integer getEventId() {
        return this.eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public int getSeqNo() {
        return this.seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public Date getUpdDate() {
        return this.updDate;
    }

    public void setUpdDate(Date updDate) {
        this.updDate = updDate;
    }
}
