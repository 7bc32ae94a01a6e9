/*
 * Holds one event's settings, initial map position and its member, image and text lists as a Realm
 * object keyed by event id. fromResMessage copies an API EventInfo field by field and hands the
 * event id, plus the organization id for members, to the Member, EventImage and EventText
 * factories, so each child row carries its owning event's ids. fromResMessages applies this to a
 * list. The constructor creates the three lists up front so the factory can append to them
 * straight away.
 */
package jp.ne.torletor.roller.db.entity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import jp.ne.torletor.roller.api.message.event.EventInfo;
import jp.ne.torletor.roller.api.message.event.EventTextInfo;
import jp.ne.torletor.roller.api.message.event.MemberInfo;

/**
 * イベント
 */
public class Event extends RealmObject {

    /**
     * Realm primary key; NOTHING_EVENT_ID (-999) is the value treated as "no event" by
     * isEnabledId.
     */
    @PrimaryKey
    private int eventId;
    private String name;
    /**
     * The three filters and isHideUser are boxed and copied from EventInfo as they are, so each
     * may be null when the message leaves it out.
     */
    private Integer distanceFilter;
    private Integer timeFilter;
    private Integer accuracyFilter;
    private Boolean isHideUser;
    private int organizationId;
    private RealmList<Member> members;
    private RealmList<EventImage> images;
    private RealmList<EventText> texts;
    private Double initLatitude;
    private Double initLongitude;

    public static final int NOTHING_EVENT_ID = -999;

    /**
     * Without these lists, the addAll calls in fromResMessage would hit null getters on a new,
     * unmanaged Event.
     */
    public Event() {
        // Realm 用の Property 設定
        members = new RealmList<Member>();
        images = new RealmList<EventImage>();
        texts = new RealmList<EventText>();
    }

    /**
     * EventId が -999(NOTHING_EVENT_ID) かを判定する。
     */
    public static boolean isEnabledId(Integer id) {
        // Returns true only for a non-null id other than -999: null gives false, -999 gives false
        // and 5 gives true.
        if (id == null)
            return false;

        return id != NOTHING_EVENT_ID;
    }

    /**
     * EventId が -999(NOTHING_EVENT_ID) かを判定する。
     */
    public static boolean isEnabledId(int id) {
        // Same rule for primitive ids, which cannot be null; passing an Integer variable selects
        // the overload above instead.
        return id != NOTHING_EVENT_ID;
    }

    /**
     * Builds one Event per EventInfo in input order; an empty list gives an empty list.
     */
    public static List<Event> fromResMessages(List<EventInfo> eventInfos) {
        List<Event> events = new ArrayList<Event>();
        for (EventInfo eventInfo : eventInfos) {
            events.add(fromResMessage(eventInfo));
        }
        return events;
    }

    public static Event fromResMessage(EventInfo eventInfo) {
        // Both ids are read once here and passed to the child factories below, so every child row
        // gets the same ids as the event.
        int eventId = eventInfo.getId();
        int organizationId = eventInfo.getOrganizationId();

        Event event = new Event();
        event.setEventId(eventId);
        event.setName(eventInfo.getName());
        event.setOrganizationId(eventInfo.getOrganizationId());
        event.setDistanceFilter(eventInfo.getDistanceFilter());
        event.setTimeFilter(eventInfo.getTimeFilter());
        event.setAccuracyFilter(eventInfo.getAccuracyFilter());
        event.setIsHideUser(eventInfo.getIsHideUser());

        List<EventTextInfo> eventTextInfos = eventInfo.getTexts();
        // Texts keep the order of eventInfo.getTexts(); a null list from the message would fail
        // inside the stream.
        event.getTexts().addAll(
                EventText.fromResMessage(eventId, eventTextInfos));

        List<byte[]> imageDatas = eventInfo.getImages();
        // Every image built this way gets seqNo 0, so only its position in this list orders it.
        event.getImages().addAll(
                EventImage.fromResMessages(eventId, imageDatas));

        List<MemberInfo> memberInfos = eventInfo.getMembers();
        event.getMembers().addAll(
                Member.fromResMessages(eventId, organizationId, memberInfos));

        // getInitLocation() must be non-null here, otherwise this line throws
        // NullPointerException; latitude and longitude come from the same location object.
        event.setInitLatitude(eventInfo.getInitLocation().getLatitude());
        event.setInitLongitude(eventInfo.getInitLocation().getLongitude());

        return event;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public Boolean getIsHideUser() {
        return isHideUser;
    }

    public void setIsHideUser(Boolean isHideUser) {
        this.isHideUser = isHideUser;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public RealmList<Member> getMembers() {
        return members;
    }

    /**
     * Replaces the whole list rather than adding to it.
     */
    public void setMembers(RealmList<Member> members) {
        this.members = members;
    }

    public RealmList<EventImage> getImages() {
        return images;
    }

    public void setImages(RealmList<EventImage> images) {
        this.images = images;
    }

    public RealmList<EventText> getTexts() {
        return texts;
    }

    public void setTexts(RealmList<EventText> texts) {
        this.texts = texts;
    }

    public Double getInitLatitude() {
        return initLatitude;
    }

    public void setInitLatitude(Double initLatitude) {
        this.initLatitude = initLatitude;
    }

    public Double getInitLongitude() {
        return initLongitude;
    }

    public void setInitLongitude(Double initLongitude) {
        this.initLongitude = initLongitude;
    }
}
