/*
 * Returns the outcome of sending a memo, with a raw result string and the SEQ number assigned to
 * the memo.
 */
package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.api.message.base.IApiErrorHolder;
import jp.ne.torletor.roller.define.Constants;

public class SendMemoResMessage extends BaseResMessage implements IApiErrorHolder {

    /** APIレスポンス */
    private String result;

    /** シーケンス番号 */
    private Integer seqNo;

    /**
     * Returns the raw string, while getApiError gives its converted Constants.ApiError form.
     */
    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    /**
     * Converts through Constants.ApiError.from on each call.
     */
    @Override
    public Constants.ApiError getApiError() {
        return Constants.ApiError.from(result);
    }
}
