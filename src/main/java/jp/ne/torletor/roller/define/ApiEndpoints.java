/*
 * Relative endpoint paths grouped by feature, each without a leading slash, so any base they are
 * joined to must end in a slash, as ROLLER_API_BASE_URL in Constants does.
 */
package jp.ne.torletor.roller.define;

public final class ApiEndpoints {

    /**
     * Private constructor keeps other classes from creating instances of this constants holder.
     */
    private ApiEndpoints() {}

    // Account
    public static final String ACCOUNT_LOGIN = "account/login";
    public static final String ACCOUNT_LOGOUT = "account/logout";
    public static final String ACCOUNT_PASSWORD_UPDATE = "account/password";
    public static final String ACCOUNT_REGISTER = "account/register";
    public static final String ACCOUNT_STATUS = "account/status";
    public static final String ACCOUNT_UPDATE = "account/update";

    // Organization
    public static final String GET_ORGANIZATIONS = "organization/list";
    public static final String GET_PUBLIC_ORGANIZATIONS = "organization/public/list";
    public static final String JOIN_ORGANIZATION = "organization/join";
    public static final String LEAVE_ORGANIZATION = "organization/leave";
    public static final String SEARCH_ORGANIZATION = "organization/search";

    // Event
    public static final String GET_EVENT_STATE = "event/state";
    public static final String GET_EVENT_LIST = "event/list";
    public static final String GET_EVENT_DETAIL = "event/detail";

    // Location
    public static final String GET_LOCATION_TEXTS = "location/text/list";
    public static final String GET_USER_LOCATIONS = "location/list";
    public static final String GET_USER_LATEST_LOCATIONS = "location/latest/list";
    /**
     * Grouped with location but rooted at "user/", unlike the other paths in this group.
     */
    public static final String GET_USER_DIFF = "user/diff";
    public static final String UPDATE_LOCATION = "location/update";

    // Sequence
    public static final String MAX_SEQ_CHAT = "chat/sequence/max";
    /**
     * Each feature's maximum-sequence path nests "sequence/max" under its own root: chat, memo and
     * location.
     */
    public static final String MAX_SEQ_MEMO = "memo/sequence/max";
    public static final String MAX_SEQ_LOCATION = "location/sequence/max";

    // Chat
    public static final String GET_CHAT_LIST = "chat/list";
    public static final String SEND_CHAT = "chat/send";
    public static final String GET_CHAT_ANNOUNCE = "chat/announce";
    /**
     * Upload paths extend the matching send path with "/image"; SEND_MEMO_IMAGE follows the same
     * pattern.
     */
    public static final String SEND_CHAT_IMAGE = "chat/send/image";
    public static final String GET_CHAT_IMAGE = "chat/image";
    /**
     * Rooted at "image/", not "chat/", though listed under chat.
     */
    public static final String GET_CHAT_ICONS = "image/chat/list";

    // Memo
    public static final String GET_MEMO_LIST = "memo/list";
    public static final String SEND_MEMO = "memo/send";
    public static final String SEND_MEMO_IMAGE = "memo/send/image";
    public static final String GET_MEMO_IMAGE = "memo/image";

    /**
     * These two, like GET_CHAT_ICONS, share the "image/" root and sit outside every feature group.
     */
    public static final String GET_ARROW_IMAGE = "image/arrow";
    public static final String GET_CIRCLE_IMAGE = "image/circle";

    /**
     * The only path under "device/".
     */
    public static final String UPDATE_DEVICE_INFO = "device/update";
}
