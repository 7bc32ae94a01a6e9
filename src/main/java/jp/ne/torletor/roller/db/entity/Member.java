/*
 * Records one user's membership in one event: name, colour, organization id and a circle image
 * kept as bytes and decoded on request. fromResMessages builds one Member per API MemberInfo, in
 * input order, stamping each with the event and organization ids given by the caller
 * (Event.fromResMessage passes its own). The user fields come from MemberInfo, while the
 * organization comes from the caller rather than from MemberInfo.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

import jp.ne.torletor.roller.api.message.event.MemberInfo;

/**
 * メンバー
 */
public class Member extends RealmObject {
    /** イベント ID */
    private Integer eventId;

    /** ユーザ ID */
    private int userId;

    /** ユーザー名 */
    private String userName;

    /**
     * Filled from the caller's organizationId argument, not from MemberInfo.
     */
    private int organizationId;

    private String color;

    /**
     * Neither factory sets this link; eventId is what ties a new Member to its event.
     */
    private Event event;

    private byte[] circleImage;

    public static List<Member> fromResMessages(int eventId, int organizationId,
            List<MemberInfo> memberInfos) {
        List<Member> members = new ArrayList<Member>();
        for (MemberInfo memberInfo : memberInfos) {
            // An empty memberInfos list gives an empty list.
            members.add(fromResMessage(eventId, organizationId, memberInfo));
        }
        return members;
    }

    public static Member fromResMessage(int eventId, int organizationId,
            MemberInfo memberInfo) {
        Member member = new Member();
        member.setEventId(eventId);
        member.setUserId(memberInfo.getUserId());
        member.setColor(memberInfo.getColor());
        member.setUserName(memberInfo.getName());
        member.setOrganizationId(organizationId);
        member.setCircleImage(memberInfo.getCircleImg());

        return member;
    }

    public Integer getEventId() {
        return eventId;
    }

    public void setEventId(Integer eventId) {
        this.eventId = eventId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Event getEvent() {
        return event;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public byte[] getCircleImage() {
        return circleImage;
    }

    public void setCircleImage(byte[] circleImage) {
        this.circleImage = circleImage;
    }

    public Bitmap getCircleImageAsBitmap() {
        // Returns null for bytes that cannot be decoded; a member with no circle image bytes
        // throws NullPointerException on the length read.
        return BitmapFactory.decodeByteArray(this.getCircleImage(), 0,
                this.getCircleImage().length);
    }
}
