package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * メモのMAX SEQを取得
 * </pre>
 */
public class MemoMaxSeqReqMessage extends BaseReqMessage {

}
