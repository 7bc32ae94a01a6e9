/*
 * String keys naming user ID and selected event ID values; private constructor prevents
 * instantiation.
 */
package jp.ne.torletor.roller.define;

public final class CrashlyticsValueKeys {

    private CrashlyticsValueKeys() {}

    /** ユーザーID */
    public static final String USER_ID = "USER_ID";

    /** 選択中のイベントのイベントID */
    public static final String SELECTED_EVENT_ID = "SELECTED_EVENT_ID";
}
