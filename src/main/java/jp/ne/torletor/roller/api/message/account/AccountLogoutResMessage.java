/*
 * Logout response holding the error code as a string plus a count of deleted records. getResult
 * converts the string through ApiError.from, and getApiError returns that same value for
 * IApiErrorHolder.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.api.message.base.IApiErrorHolder;
import jp.ne.torletor.roller.define.Constants;

/**
 * Roller ログアウトレスポンス
 */
public class AccountLogoutResMessage extends BaseResMessage implements IApiErrorHolder {

    private String result;
    /**
     * Starts at 0, so a response whose count was never set reports that no records were deleted.
     */
    private int deleteRecordCount = 0;

    public Constants.ApiError getResult() {
        return Constants.ApiError.from(this.result);
    }

    /**
     * This is the only writer of the code, and it takes the raw string value.
     */
    @Deprecated
    public void setResult(String result) {
        this.result = result;
    }

    public int getDeleteRecordCount() {
        return deleteRecordCount;
    }

    public void setDeleteRecordCount(int deleteRecordCount) {
        this.deleteRecordCount = deleteRecordCount;
    }

    @Override
    public Constants.ApiError getApiError() {
        return getResult();
    }
}
