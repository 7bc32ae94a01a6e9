/*
 * Detail response wrapping one EventInfo.
 */
package jp.ne.torletor.roller.api.message.event;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * イベント詳細取得
 * </pre>
 */
public class GetEventDetailResMessage extends BaseResMessage {

    /** イベント情報 */
    private EventInfo event;

    /**
     * null when the response carried no event.
     */
    public EventInfo getEvent() {
        return event;
    }
}
