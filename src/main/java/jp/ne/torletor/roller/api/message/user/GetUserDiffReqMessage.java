/*
 * Request for the members of an event that the client has not fetched yet, giving the event id and
 * the user ids it already holds.
 */
package jp.ne.torletor.roller.api.message.user;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * イベントメンバー差分取得
 * </pre>
 */
public class GetUserDiffReqMessage extends BaseReqMessage {

    /** イベントID */
    private int eventId;

    /** 取得済みユーザID一覧 */
    private List<Integer> userIds = Lists.newArrayList();

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Stores the given list itself in place of the initial empty list; this class has only a
     * setter for it.
     */
    public void setUserIds(List<Integer> userIds) {
        this.userIds = userIds;
    }
}
