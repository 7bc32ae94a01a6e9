/*
 * Location upload request: the ids of the events taken part in and the positions to send.
 */
package jp.ne.torletor.roller.api.message.location;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 位置情報送信
 * </pre>
 */
public class UpdLocationReqMessage extends BaseReqMessage {

    /** 参加イベントID一覧 */
    private List<Integer> eventIds = Lists.newArrayList();

    /** 位置情報一覧 */
    private List<Position> positions = Lists.newArrayList();

    /**
     * Both setters store the caller's list itself, replacing the empty default.
     */
    public void setEventIds(List<Integer> eventIds) {
        this.eventIds = eventIds;
    }

    public void setPositions(List<Position> positions) {
        this.positions = positions;
    }
}
