/*
 * Request naming the event whose state is wanted.
 */
package jp.ne.torletor.roller.api.message.event;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * イベント状態取得
 * </pre>
 */
public class GetEventStateReqMessage extends BaseReqMessage {

    /** イベントID */
    private int eventId;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
