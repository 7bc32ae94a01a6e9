/*
 * Request to join an organization, giving the organization id and the name the user will go by
 * inside it.
 */
package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 組織参加
 * </pre>
 */
public class OrganizationJoinReqMessage extends BaseReqMessage {

    /** 組織ID */
    private int orgId;

    /** 組織内のユーザ名 */
    private String userName;

    /**
     * Stays 0 until setOrgId is called.
     */
    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
