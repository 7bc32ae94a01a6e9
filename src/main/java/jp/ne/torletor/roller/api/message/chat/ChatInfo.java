/*
 * One chat entry: the event, sequence number, sender, recipient, text, posting date and an
 * optional Position. It also has a flag telling whether the entry is an image. All accessors are
 * plain field reads and writes, with no checks between fields.
 */
package jp.ne.torletor.roller.api.message.chat;

import java.io.Serializable;
import java.util.Date;

import jp.ne.torletor.roller.api.message.Position;

public class ChatInfo implements Serializable {
    private Integer eventId;
    private Integer seqNo;
    /**
     * Both fromUserId and fromAdminId can hold values; nothing here forces only one of them to be
     * set.
     */
    private Integer fromUserId;
    private Integer fromAdminId;
    /**
     * A boxed Integer, so it may be null when no recipient is set.
     */
    private Integer toUserId;
    private String message;
    private Date postedDate;
    /**
     * Stored by reference, so changes to the Position object after it is set are visible here.
     */
    private Position position;
    /**
     * A primitive boolean, so it is false until setIsImage(true) is called.
     */
    private boolean isImage;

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

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getFromUserId() {
        return this.fromUserId;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public Integer getFromAdminId() {
        return this.fromAdminId;
    }

    public void setFromAdminId(Integer fromAdminId) {
        this.fromAdminId = fromAdminId;
    }

    public Date getPostedDate() {
        return this.postedDate;
    }

    public void setPostedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

    public Position getPosition() {
        return this.position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public Integer getToUserId() {
        return this.toUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    public boolean isImage() {
        return this.isImage;
    }

    /**
     * Named setIsImage to pair with the isImage() getter, which keeps its field name.
     */
    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }
}
