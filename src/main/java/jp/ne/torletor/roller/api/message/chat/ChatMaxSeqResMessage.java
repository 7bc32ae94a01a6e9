/*
 * Response giving the highest chat sequence number, defaulting to 0.
 */
package jp.ne.torletor.roller.api.message.chat;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

public class ChatMaxSeqResMessage extends BaseResMessage {
    private int maxSeq = 0;

    public int getMaxSeq() {
        return this.maxSeq;
    }

    public void setMaxSeq(int maxSeq) {
        this.maxSeq = maxSeq;
    }
}
