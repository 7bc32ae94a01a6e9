/*
 * Request message that sends a new memo, carrying its text and the position it was posted from, on
 * top of what the base request holds.
 */
package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * メモ送信
 * </pre>
 */
public class SendMemoReqMessage extends BaseReqMessage {

    /** メッセージ */
    private String message;

    /** 投稿位置 */
    private Position position;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null until setPosition is called; nothing in this class requires one.
     */
    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }
}
