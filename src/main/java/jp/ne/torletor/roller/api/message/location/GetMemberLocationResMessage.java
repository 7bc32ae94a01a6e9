/*
 * Returns one displayed user's id, the highest location SEQ for that user, the user's own
 * locations, and the locations from events that user takes part in.
 */
package jp.ne.torletor.roller.api.message.location;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 表示ユーザアイコン、位置情報一覧
 * </pre>
 */
public class GetMemberLocationResMessage extends BaseResMessage {

    /** 表示ユーザID */
    private Integer userId;

    /** 表示ユーザ位置情報のMAX SEQ */
    private Integer maxSeqNo;

    /** 表示ユーザ位置情報一覧 */
    private List<LocationInfo> userLocations = Lists.newArrayList();;

    /** 表示ユーザが参加しているイベントの位置情報一覧 */
    private List<LocationEventInfo> eventUserLocations = Lists.newArrayList();;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    /**
     * Null until set, as an Integer.
     */
    public Integer getMaxSeqNo() {
        return maxSeqNo;
    }

    public void setMaxSeqNo(Integer maxSeqNo) {
        this.maxSeqNo = maxSeqNo;
    }

    /**
     * The user's own locations, one LocationInfo per SEQ.
     */
    public List<LocationInfo> getUserLocations() {
        return userLocations;
    }

    public void setUserLocations(List<LocationInfo> userLocations) {
        this.userLocations = userLocations;
    }

    /**
     * Both location lists start empty and are replaced by the caller's reference.
     */
    public void setEventUserLocations(List<LocationEventInfo> eventUserLocations) {
        this.eventUserLocations = eventUserLocations;
    }

    public List<LocationEventInfo> getEventUserLocations() {
        return eventUserLocations;
    }
}
