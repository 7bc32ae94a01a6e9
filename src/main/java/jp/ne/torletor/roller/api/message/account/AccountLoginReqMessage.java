/*
 * Login request carrying a mail address and password. The user id and auth token fields come from
 * BaseReqMessage.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * ログインリクエスト
 * </pre>
 */
public class AccountLoginReqMessage extends BaseReqMessage {

    /** メールアドレス */
    private String mailAddress;

    /** パスワード */
    private String password;

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    /**
     * The password has a setter only; no getter is declared here.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
