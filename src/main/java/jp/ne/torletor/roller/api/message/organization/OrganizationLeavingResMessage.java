package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 組織脱退
 * </pre>
 */
public class OrganizationLeavingResMessage extends BaseResMessage {
}
