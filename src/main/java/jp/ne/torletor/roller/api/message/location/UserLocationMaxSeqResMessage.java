package jp.ne.torletor.roller.api.message.location;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * ユーザ自身の位置情報のMAX SEQを取得
 * </pre>
 */
public class UserLocationMaxSeqResMessage extends BaseResMessage {

	/**
	 * ユーザ位置情報Max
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
	 * @param maxSeq ユーザ位置情報Max
	 */
	public void setMaxSeq(int maxSeq) {
		this.maxSeq = maxSeq;
	}

}
