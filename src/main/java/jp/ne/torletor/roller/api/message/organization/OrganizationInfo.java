/*
 * Serializable description of one organization, used by the public list and the search response:
 * id, name, image bytes, public flag and detail text, each through plain accessors.
 */
package jp.ne.torletor.roller.api.message.organization;

import java.io.Serializable;

/**
 * <pre>
 * 組織情報
 * </pre>
 */
public class OrganizationInfo implements Serializable {

    /** 組織ID */
    private int orgId;

    /** 組織名 */
    private String name;

    /** 組織画像 */
    private byte[] image;

    /** 公開フラグ */
    private boolean isPublic;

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

    /**
     * Returns the stored byte array itself, not a copy.
     */
    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    /**
     * isPublic reads and setIsPublic writes the same flag, which is false until set.
     */
    public boolean isPublic() {
        return isPublic;
    }

    public void setIsPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
