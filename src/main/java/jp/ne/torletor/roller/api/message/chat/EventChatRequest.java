/*
 * Per-event chat query that lists are made of in the chat request messages: a sequence-number
 * range and a last update date. It has no base class and does not implement Serializable.
 */
package jp.ne.torletor.roller.api.message.chat;

import java.util.Date;

public class EventChatRequest {
    private Integer eventId;
    /**
     * minSeqNo and maxSeqNo are both boxed, so either end of the range may be left null; this
     * class does not check that min is at most max.
     */
    private Integer minSeqNo;
    private Integer maxSeqNo;
    /**
     * Stored by reference, with no copy.
     */
    private Date lastUpdDate;

    public Integer getEventId() {
        return this.eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public Integer getMinSeqNo() {
        return this.minSeqNo;
    }

    public void setMinSeqNo(Integer minSeqNo) {
        this.minSeqNo = minSeqNo;
    }

    public Integer getMaxSeqNo() {
        return maxSeqNo;
    }

    public void setMaxSeqNo(Integer maxSeqNo) {
        this.maxSeqNo = maxSeqNo;
    }

    public Date getLastUpdDate() {
        return this.lastUpdDate;
    }

    public void setLastUpdDate(Date lastUpdDate) {
        this.lastUpdDate = lastUpdDate;
    }
}
