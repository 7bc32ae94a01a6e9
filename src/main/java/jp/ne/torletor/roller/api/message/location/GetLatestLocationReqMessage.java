/*
 * Requests the latest user positions for the map screen, one EventUserInfo per event and user SEQ.
 */
package jp.ne.torletor.roller.api.message.location;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * ユーザ位置情報取得(地図画面向け)
 * </pre>
 */
public class GetLatestLocationReqMessage extends BaseReqMessage {

    /** イベント&ユーザSEQ情報 */
  	private List<EventUserInfo> events = Lists.newArrayList();;

    /**
     * Starts as an empty list, so it is not null unless setEvents is given null.
     */
    public List<EventUserInfo> getEvents() {
        return events;
    }

    public void setEvents(List<EventUserInfo> events) {
        this.events = events;
    }

}
