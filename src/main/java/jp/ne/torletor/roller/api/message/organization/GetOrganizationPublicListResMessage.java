/*
 * Response listing public organizations as OrganizationInfo entries; the list starts empty, but
 * the setter can replace it, null included.
 */
package jp.ne.torletor.roller.api.message.organization;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * 公開組織一覧取得
 * </pre>
 */
public class GetOrganizationPublicListResMessage extends BaseResMessage {

    /** 公開組織一覧 */
    private List<OrganizationInfo> organizations = Lists.newArrayList();

    public List<OrganizationInfo> getOrganizations() {
        return organizations;
    }

    /**
     * Stores the given list itself, not a copy.
     */
    public void setOrganizations(List<OrganizationInfo> organizations) {
        this.organizations = organizations;
    }
}
