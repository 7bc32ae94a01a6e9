/*
 * Response to a join request that describes the joined organization (id, name, image, public flag,
 * detail), the user's name inside it and the join's approval state.
 */
package jp.ne.torletor.roller.api.message.organization;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.define.Constants;

/**
 * <pre>
 * 組織参加
 * </pre>
 */
public class OrganizationJoinResMessage extends BaseResMessage {

    /** 組織ID */
    private int orgId;

    /** 組織名 */
    private String name;

    /** 組織内のユーザ名 */
    private String userName;

    /** 組織画像 */
    private byte[] imageData;

    /** 公開フラグ */
    private boolean isPublic;

    /** 参加承認状態 */
    private Constants.OrgUserJoinApprovalState state;

    /** 組織詳細 */
    private String detail;

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored image array itself, not a copy.
     */
    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    /**
     * isPublic and setIsPublic share one flag, false by default.
     */
    public boolean isPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Returns one of the Constants.OrgUserJoinApprovalState values, or null when the field was
     * never assigned; this class offers no setter for it.
     */
    public Constants.OrgUserJoinApprovalState getState() {
        return state;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
