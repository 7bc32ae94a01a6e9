package jp.ne.torletor.roller.api.message.base;

import java.io.Serializable;

import jp.ne.torletor.roller.db.entity.UserAccount;

/**
 * Shared base for requests. It carries the credentials (user id and auth token) that every
 * authenticated request sends.
 */
public class BaseReqMessage implements Serializable {

    /** ユーザID */
    private int userId;

    /** 認証トークン */
    private String authToken;

    /**
     * Copies the user id and auth token of the given account.
     */
    public void setAuthInfo(UserAccount account) {
        // The values are copied, not the account, so a later token change needs another call.
        // account must not be null.
        this.userId = account.getUserId();
        this.authToken = account.getAuthToken();
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
