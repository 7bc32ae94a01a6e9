/*
 * Chat send request for one event. It carries the sender, an optional recipient, text and the
 * sending position, along with the inherited credentials.
 */
package jp.ne.torletor.roller.api.message.chat;

import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * チャット送信
 * </pre>
 */
public class SendChatReqMessage extends BaseReqMessage {

    /** イベントID */
    private int eventId;

    /** 送信元ユーザID */
    private Integer fromUserId;

    /** 送信先ユーザID (null: 全員宛て) */
    private Integer toUserId;

    /** メッセージ (画像送信時はnull) */
    private String message;

    /** 送信位置 */
    private Position position;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Boxed Integer, so it may be null, unlike the primitive eventId.
     */
    public Integer getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public Integer getToUserId() {
        return toUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Either text or an image is sent; for an image this stays null.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Position where the chat was sent; may be null if never set.
     */
    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
