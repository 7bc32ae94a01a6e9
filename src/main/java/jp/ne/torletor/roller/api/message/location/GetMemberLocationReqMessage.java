/*
 * Asks for the member's location list within a SEQ window given by a minimum and a maximum SEQ.
 */
package jp.ne.torletor.roller.api.message.location;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 現在地情報一覧
 * </pre>
 */
public class GetMemberLocationReqMessage extends BaseReqMessage {

    /** 最小最大SEQ 自ユーザ開始SEQ  */
    private Integer minSeqNo;

    /** 最小最大SEQ 自ユーザ最大SEQ  */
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
