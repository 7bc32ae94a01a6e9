/*
 * Request to leave an organization, naming it only by its id.
 */
package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 組織脱退
 * </pre>
 */
public class OrganizationLeavingReqMessage extends BaseReqMessage {

    /** 組織ID */
    private int orgId;

    /**
     * Stays 0 until setOrgId is called.
     */
    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }
}
