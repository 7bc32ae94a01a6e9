/*
 * Event detail as sent by the server: ids, name, three numeric filters, a flag for hiding users,
 * and lists of texts, images and members, plus an initial map position.
 */
package jp.ne.torletor.roller.api.message.event;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

import jp.ne.torletor.roller.api.message.Position;

/**
 * <pre>
 * イベント情報
 * </pre>
 */
public class EventInfo implements Serializable {

    /** イベントID */
    private int id;

    /** 組織ID */
    private int organizationId;

    /** イベント名 */
    private String name;

    /** 距離フィルタ */
    private Integer distanceFilter;

    /** 時間フィルタ */
    private Integer timeFilter;

    /** 精度フィルタ */
    private Integer accuracyFilter;

    /** ユーザ非表示フラグ */
    private Boolean isHideUser;

    /** イベントテキスト一覧 */
    private List<EventTextInfo> texts = Lists.newArrayList();

    /** イベント画像一覧 */
    private List<byte[]> images = Lists.newArrayList();

    /** メンバー一覧 */
    private List<MemberInfo> members = Lists.newArrayList();

    /** 初期表示位置 */
    private Position initLocation;

    /**
     * id has no setter; it is filled only from the response.
     */
    public int getId() {
        return id;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The three filters are boxed Integer, so null means the event sets no value, which differs
     * from 0.
     */
    public Integer getDistanceFilter() {
        return distanceFilter;
    }

    public void setDistanceFilter(Integer distanceFilter) {
        this.distanceFilter = distanceFilter;
    }

    public Integer getTimeFilter() {
        return timeFilter;
    }

    public void setTimeFilter(Integer timeFilter) {
        this.timeFilter = timeFilter;
    }

    public Integer getAccuracyFilter() {
        return accuracyFilter;
    }

    public void setAccuracyFilter(Integer accuracyFilter) {
        this.accuracyFilter = accuracyFilter;
    }

    /**
     * Boxed Boolean, so it is null when unset; unboxing null throws NullPointerException.
     */
    public Boolean getIsHideUser() {
        return isHideUser;
    }

    public void setIsHideUser(Boolean isHideUser) {
        this.isHideUser = isHideUser;
    }

    /**
     * The three list getters return the live lists. Each list starts empty when the object is
     * built with new.
     */
    public List<EventTextInfo> getTexts() {
        return texts;
    }

    /**
     * Each element is one image's raw bytes.
     */
    public List<byte[]> getImages() {
        return images;
    }

    public List<MemberInfo> getMembers() {
        return members;
    }

    /**
     * null when no initial location was given; no setter exists.
     */
    public Position getInitLocation() {
        return initLocation;
    }
}
