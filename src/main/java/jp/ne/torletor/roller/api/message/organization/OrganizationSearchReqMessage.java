/*
 * Request to look up an organization by its code; the code can be set but this class has no getter
 * for it.
 */
package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseReqMessage;

/**
 * <pre>
 * 組織検索
 * </pre>
 */
public class OrganizationSearchReqMessage extends BaseReqMessage {

    /** 組織コード */
    private String orgCd;

    public void setOrgCd(String orgCd) {
        this.orgCd = orgCd;
    }
}
