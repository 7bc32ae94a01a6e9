/*
 * One titled text entry of an event.
 */
package jp.ne.torletor.roller.api.message.event;

import java.io.Serializable;

/**
 * <pre>
 * イベントテキスト
 * </pre>
 */
public class EventTextInfo implements Serializable {

    /** タイトル */
    private String title;

    /** 内容 */
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
