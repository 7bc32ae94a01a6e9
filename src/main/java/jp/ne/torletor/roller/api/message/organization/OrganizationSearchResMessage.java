/*
 * Response to an organization search, holding at most one organization.
 */
package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 組織検索
 * </pre>
 */
public class OrganizationSearchResMessage extends BaseResMessage {

    /** 組織情報 (該当なしはnull) */
    private OrganizationInfo organization;

    /**
     * Callers must check for null before reading the organization's fields.
     */
    public OrganizationInfo getOrganization() {
        return organization;
    }
}
