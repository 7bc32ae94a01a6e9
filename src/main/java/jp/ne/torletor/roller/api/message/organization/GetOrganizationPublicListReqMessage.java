package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 公開組織一覧取得
 * </pre>
 */
public class GetOrganizationPublicListReqMessage extends BaseReqMessage {
}
