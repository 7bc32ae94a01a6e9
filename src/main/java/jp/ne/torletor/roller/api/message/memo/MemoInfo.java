/*
 * Serializable record of one memo in a list: its sequence number, text, posting position, posting
 * time and an image-memo flag, each set and read through plain accessors.
 */
package jp.ne.torletor.roller.api.message.memo;

import java.io.Serializable;
import java.util.Date;

import jp.ne.torletor.roller.api.message.Position;

/**
 * <pre>
 * メモ情報
 * </pre>
 */
public class MemoInfo implements Serializable {

    /** SEQ番号 */
    private int seqNo;

    /** メッセージ */
    private String message;

    /** 投稿位置 */
    private Position position;

    /** 投稿日時 */
    private Date postedDate;

    /** 画像メモフラグ */
    private boolean isImage;

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /**
     * Returns the stored Date object itself, so changing it changes this memo.
     */
    public Date getPostedDate() {
        return postedDate;
    }

    public void setPostedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

    /**
     * The getter is isImage and the setter setIsImage; both use the same flag, which is false
     * until set.
     */
    public boolean isImage() {
        return isImage;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }
}
