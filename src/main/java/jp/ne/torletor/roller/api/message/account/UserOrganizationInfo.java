/*
 * Extends OrganizationInfo with the user's name inside the organization and their join approval
 * state.
 */
package jp.ne.torletor.roller.api.message.account;

import jp.ne.torletor.roller.api.message.organization.OrganizationInfo;
import jp.ne.torletor.roller.define.Constants;

/**
 * <pre>
 * ユーザの所属組織情報
 * </pre>
 */
public class UserOrganizationInfo extends OrganizationInfo {

    /** 組織内のユーザ名 */
    private String userName;

    /** 参加承認状態 */
    private Constants.OrgUserJoinApprovalState state;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * null when the state was never filled; no setter exists.
     */
    public Constants.OrgUserJoinApprovalState getState() {
        return state;
    }
}
