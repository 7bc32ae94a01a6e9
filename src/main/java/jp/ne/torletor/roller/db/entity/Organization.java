/*
 * Stores one organization, either one the user belongs to or one found by a search, as a Realm
 * object keyed by organizationId, and builds it from three kinds of server message. Each converter
 * starts from a new instance, whose constructor presets isPublic to false and approvalState to
 * APPROVED, and then copies the fields its message carries. Fields a message lacks keep those
 * defaults or stay null. The approval state is stored as the enum constant's name and turned back
 * into the enum on read. Image bytes are kept raw and decoded to a Bitmap only on request.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.collect.Lists;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_ne_torletor_roller_db_entity_OrganizationRealmProxyInterface;

import java.util.List;

import jp.ne.torletor.roller.api.message.account.UserOrganizationInfo;
import jp.ne.torletor.roller.api.message.organization.OrganizationInfo;
import jp.ne.torletor.roller.api.message.organization.OrganizationJoinResMessage;
import jp.ne.torletor.roller.define.Constants;

/**
 * 所属組織情報
 */
public class Organization extends RealmObject implements jp_ne_torletor_roller_db_entity_OrganizationRealmProxyInterface {
    /**
     * 未知の所属ID
     */
    public static final int UNKNOWN_ID = -999;

    /**
     * 組織内でのユーザー名
     */
    private String userName;
    /**
     * 所属組織ID
     */
    @PrimaryKey
    private int organizationId;
    /**
     * 所属組織名
     */
    private String organizationName;
    /**
     * 所属組織画像データ
     */
    private byte[] imageData;
    /**
     * 所属組織に対する承認状態
     */
    private String approvalState;
    /**
     * 詳細
     */
    private String detail;
    /**
     * 公開されているかどうか
     */
    private boolean isPublic;

    public Organization() {
        // Realmプロキシの場合はオブジェクトコンテキストを注入する
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // These defaults remain whenever a converter does not set the field. The OrganizationInfo
        // converter never sets approvalState, so organizations built from search results read as
        // APPROVED.
        realmSet$isPublic(false);
        realmSet$approvalState(Constants.OrgUserJoinApprovalState.APPROVED.name());
    }

    /**
     * 組織参加時返信情報からの変換
     * @param resMessage 組織参加時返信メッセージ
     * @return 所属組織
     */
    public static Organization fromResMessage(OrganizationJoinResMessage resMessage){
        // A join reply carries the user's name in the organization and the approval state, so this
        // converter fills every field.
        Organization org = new Organization();
        org.setOrganizationId(resMessage.getOrgId());
        org.setOrganizationName(resMessage.getName());
        org.setUserName(resMessage.getUserName());
        org.setImageData(resMessage.getImageData());
        org.setIsPublic(resMessage.isPublic());
        org.setApprovalState(resMessage.getState());
        org.setDetail(resMessage.getDetail());

        return org;
    }

    /**
     * 組織ログイン情報からの変換
     * @param resMessage 組織メッセージ
     * @return 所属組織
     */
    public static Organization fromResMessage(UserOrganizationInfo resMessage) {
        // The cast selects the OrganizationInfo overload for the shared fields; without it the
        // call would resolve to this same method and recurse. The user name and state are then
        // written over the result.
        Organization org = fromResMessage((OrganizationInfo)resMessage);
        org.setUserName(resMessage.getUserName());
        org.setApprovalState(resMessage.getState());

        return org;
    }

    /**
     * 組織検索返信情報からの変換
     * @param resMessage 組織検索返信メッセージ
     * @return 所属組織
     */
    public static Organization fromResMessage(OrganizationInfo resMessage) {
        // userName stays null and approvalState keeps the constructor's APPROVED, because this
        // message supplies neither.
        Organization org = new Organization();
        org.setOrganizationId(resMessage.getOrgId());
        org.setOrganizationName(resMessage.getName());
        org.setImageData(resMessage.getImage());
        org.setIsPublic(resMessage.isPublic());
        org.setDetail(resMessage.getDetail());

        return org;
    }

    /**
     * 組織情報リストからの変換
     * @param resMessages 組織メッセージリスト
     * @return 所属組織リスト
     */
    public static List<Organization> fromResMessages(List<OrganizationInfo> resMessages) {
        // Converts each element with the OrganizationInfo overload and keeps the input order; an
        // empty list gives an empty list.
        List<Organization> organizations = Lists.newArrayList();
        for (OrganizationInfo organization : resMessages) {
            Organization org = Organization.fromResMessage(organization);
            organizations.add(org);
        }
        return organizations;
    }

    public int getOrganizationId() {
        return realmGet$organizationId();
    }

    public void setOrganizationId(int organizationId) {
        realmSet$organizationId( organizationId );
    }

    public String getOrganizationName() {
        return realmGet$organizationName();
    }

    public void setOrganizationName(String organizationName) {
        realmSet$organizationName( organizationName );
    }

    public String getDetail() {
        return realmGet$detail();
    }

    public void setDetail(String detail) {
        realmSet$detail( detail );
    }

    public byte[] getImageData() {
        return realmGet$imageData();
    }

    public void setImageData(byte[] imageData) {
        realmSet$imageData( imageData );
    }

    public boolean isPublic() {
        return realmGet$isPublic();
    }

    public void setIsPublic(boolean isPublic) {
        realmSet$isPublic( isPublic );
    }

    public Constants.OrgUserJoinApprovalState getApprovalStateAsEnum() {
        // valueOf needs the stored string to be exactly a constant's name, as written by
        // setApprovalState. Any other string throws IllegalArgumentException, and a null one
        // throws NullPointerException.
        return Constants.OrgUserJoinApprovalState.valueOf( realmGet$approvalState() );
    }

    @Deprecated
    public String getApprovalState() {
        return realmGet$approvalState();
    }

    public void setApprovalState(Constants.OrgUserJoinApprovalState approvalState) {
        // Stores name(), so APPROVED is saved as the string "APPROVED". A null argument throws
        // NullPointerException here.
        realmSet$approvalState( approvalState.name() );
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public void setUserName(String userName) {
        realmSet$userName( userName );
    }

    public boolean hasImage() {
        // False for both missing and zero-length data, so a null image and an empty image are
        // treated the same.
        return this.getImageData() != null && this.getImageData().length != 0;
    }

    public Bitmap getImageDataAsBitmap() {
        byte[] image = getImageData();
        // image.length is read without a check, so callers must confirm hasImage first.
        // decodeByteArray returns null when the bytes cannot be decoded as an image.
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    @Override
    public String realmGet$approvalState() {
        return approvalState;
    }

    @Override
    public String realmGet$detail() {
        return detail;
    }

    @Override
    public byte[] realmGet$imageData() {
        return imageData;
    }

    @Override
    public boolean realmGet$isPublic() {
        return isPublic;
    }

    @Override
    public int realmGet$organizationId() {
        return organizationId;
    }

    @Override
    public String realmGet$organizationName() {
        return organizationName;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public void realmSet$approvalState(String approvalState) {
        this.approvalState = approvalState;
    }

    @Override
    public void realmSet$detail(String detail) {
        this.detail = detail;
    }

    @Override
    public void realmSet$imageData(byte[] imageData) {
        this.imageData = imageData;
    }

    @Override
    public void realmSet$isPublic(boolean isPublic) {
        this.isPublic = isPublic;
    }

    @Override
    public void realmSet$organizationId(int organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public void realmSet$organizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    @Override
    public void realmSet$userName(String userName) {
        this.userName = userName;
    }
}
