/*
 * Registration response carrying the result, the new user id, an auth token and the user
 * configuration.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.define.Constants;

/**
 * <pre>
 * アカウント登録レスポンス
 * </pre>
 */
public class AccountRegisterResMessage extends BaseResMessage {

    /** 登録結果 (未設定ならERROR) */
    private Constants.AccountResult registerResult = Constants.AccountResult.ERROR;

    /** ユーザID */
    private int userId;

    /** 認証トークン */
    private String authToken;

    /** ユーザ設定 */
    private UserConfiguration conf;

    /**
     * Returns ERROR unless the response filled the field, since it starts as ERROR and no setter
     * in this class changes it.
     */
    public Constants.AccountResult getRegisterResult() {
        return registerResult;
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

    /**
     * null when the response carried no configuration; no setter exists.
     */
    public UserConfiguration getConf() {
        return conf;
    }
}
