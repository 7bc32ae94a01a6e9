package jp.ne.torletor.roller.api.message.event;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.db.type.EventState;

/**
 * <pre>
 * イベント状態取得
 * </pre>
 */
public class GetEventStateResMessage extends BaseResMessage {

    /** イベント状態 (EventStateの値) */
    private Integer eventState;

    /**
     * The state travels as its number; getTypeByValue throws for a number it does not know.
     */
    public EventState getEventState() {
        // eventState is boxed, so a missing value passes null to getTypeByValue.
        return EventState.getTypeByValue(eventState);
    }
}
