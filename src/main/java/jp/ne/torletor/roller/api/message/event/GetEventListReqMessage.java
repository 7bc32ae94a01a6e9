package jp.ne.torletor.roller.api.message.event;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * イベント一覧取得
 * </pre>
 */
public class GetEventListReqMessage extends BaseReqMessage {

}
