/*
 * Account-update response carrying a single AccountResult, plus the auth-token flag it inherits.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.define.Constants;

public class AccountUpdateResMessage extends BaseResMessage {
    /**
     * Starts as ERROR, so the success value must be set explicitly.
     */
    private Constants.AccountResult updateResult = Constants.AccountResult.ERROR;

    public Constants.AccountResult getUpdateResult() {
        return updateResult;
    }

    public void setUpdateResult(Constants.AccountResult updateResult) {
        this.updateResult = updateResult;
    }
}
