/*
 * Password-update response carrying a single AccountResult, plus the auth-token flag it inherits.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.define.Constants;

public class AccountPasswordUpdateResMessage extends BaseResMessage {
    /**
     * Starts as ERROR, so a response whose result is never set reports failure.
     */
    private Constants.AccountResult updateResult = Constants.AccountResult.ERROR;

    public Constants.AccountResult getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(Constants.AccountResult updateResult) {
        this.updateResult = updateResult;
    }
}
