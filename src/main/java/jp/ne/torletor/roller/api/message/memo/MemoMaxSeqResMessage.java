package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * メモのMAX SEQを取得
 * </pre>
 */
public class MemoMaxSeqResMessage extends BaseResMessage {

	/**
	 * 位置情報メモMax
	 */
	private int maxSeq = 0;

	/**
	 * @return the maxSeq
	 */
	public int getMaxSeq() {
		// Zero until set, because the field defaults to 0.
		return maxSeq;
	}

	/**
	 * @param maxSeq 位置情報メモMax
	 */
	public void setMaxSeq(int maxSeq) {
		this.maxSeq = maxSeq;
	}

}
