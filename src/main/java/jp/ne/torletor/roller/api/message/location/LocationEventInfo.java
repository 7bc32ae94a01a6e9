/*
 * An event id paired with that event's location sequence numbers.
 */
package jp.ne.torletor.roller.api.message.location;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

/**
 * <pre>
 * イベントごとの位置情報SEQ一覧
 * </pre>
 */
public class LocationEventInfo implements Serializable {

    /** イベントID */
    private Integer eventId;

    /** 位置情報SEQ番号一覧 */
    private List<Integer> seqNos = Lists.newArrayList();

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    /**
     * The live list, which starts empty; callers that add to it change this object.
     */
    public List<Integer> getSeqNos() {
        return seqNos;
    }
}
