package jp.ne.torletor.roller.api.message.location;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * ユーザ自身の位置情報のMAX SEQを取得
 * </pre>
 */
public class UserLocationMaxSeqReqMessage extends BaseReqMessage {

}
