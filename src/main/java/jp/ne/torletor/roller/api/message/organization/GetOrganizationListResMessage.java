/*
 * Response listing the organizations the user belongs to, as user-organization entries from the
 * account package; the list starts empty and has no setter.
 */
package jp.ne.torletor.roller.api.message.organization;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.account.UserOrganizationInfo;
import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 所属組織一覧取得
 * </pre>
 */
public class GetOrganizationListResMessage extends BaseResMessage {

    /** 所属組織一覧 */
    private List<UserOrganizationInfo> organizationInfoList = Lists.newArrayList();

    /**
     * Returns the live list, so entries are added through it.
     */
    public List<UserOrganizationInfo> getOrganizationInfoList() {
        return organizationInfoList;
    }
}
