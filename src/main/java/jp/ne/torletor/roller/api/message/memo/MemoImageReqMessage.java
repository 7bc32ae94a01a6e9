/*
 * Request message asking for one memo's image, naming the memo by its sequence number.
 */
package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * メモ画像取得
 * </pre>
 */
public class MemoImageReqMessage extends BaseReqMessage {

    /** メモのSEQ番号 */
    private int seqNo;

    /**
     * Stays 0 until setSeqNo is called.
     */
    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }
}
