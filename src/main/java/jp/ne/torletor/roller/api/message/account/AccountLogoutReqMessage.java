package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * Roller ログアウトリクエスト
 */
public class AccountLogoutReqMessage extends BaseReqMessage {
}
