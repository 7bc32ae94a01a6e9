/*
 * One event member: user id, name, display colour and circle image bytes.
 */
package jp.ne.torletor.roller.api.message.event;

import java.io.Serializable;

/**
 * <pre>
 * イベントメンバー情報
 * </pre>
 */
public class MemberInfo implements Serializable {

    /** ユーザID */
    private int userId;

    /** ユーザ名 */
    private String name;

    /** 表示色 */
    private String color;

    /** サークル画像 */
    private byte[] circleImg;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns the array itself, not a copy; no setter exists.
     */
    public byte[] getCircleImg() {
        return circleImg;
    }
}
