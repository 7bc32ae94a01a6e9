/*
 * Account registration request with mail address, password, account name and display colour. Only
 * the mail address can be read back; the other fields are set-only.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * アカウント登録リクエスト
 * </pre>
 */
public class AccountRegisterReqMessage extends BaseReqMessage {

    /** メールアドレス */
    private String mailAddress;

    /** パスワード */
    private String password;

    /** アカウント名 */
    private String accountName;

    /** 表示色 (#RRGGBB) */
    private String colorCode;

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * Stored exactly as given with no format check, for example "#00FF00".
     */
    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }
}
