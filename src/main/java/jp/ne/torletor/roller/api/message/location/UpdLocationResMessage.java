package jp.ne.torletor.roller.api.message.location;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 位置情報送信
 * </pre>
 */
public class UpdLocationResMessage extends BaseResMessage {
}
