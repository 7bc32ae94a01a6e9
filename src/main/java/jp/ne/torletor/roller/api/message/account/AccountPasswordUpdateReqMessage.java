/*
 * Password change request holding the current and new passwords. Both are set-only, and the
 * credentials are inherited from BaseReqMessage.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * パスワード変更リクエスト
 * </pre>
 */
public class AccountPasswordUpdateReqMessage extends BaseReqMessage {

    /** 現在のパスワード */
    private String currentPassword;

    /** 新しいパスワード */
    private String newPassword;

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
