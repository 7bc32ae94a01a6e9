/*
 * Requests the memo list within a SEQ window given by a minimum and a maximum SEQ.
 */
package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * メモ一覧取得
 * </pre>
 */
public class GetMemoListReqMessage extends BaseReqMessage {

    /** 最小SEQ  */
    private Integer minSeqNo;

    /** 最大SEQ  */
    private Integer maxSeqNo;


    /**
     * Both bounds are Integer, so either may be null when not supplied.
     */
    public Integer getMinSeqNo() {
        return minSeqNo;
    }

    public void setMinSeqNo(Integer seqNo) {
        this.minSeqNo = seqNo;
    }

    public Integer getMaxSeqNo() {
        return maxSeqNo;
    }

    public void setMaxSeqNo(Integer seqNo) {
        this.maxSeqNo = seqNo;
    }
}
