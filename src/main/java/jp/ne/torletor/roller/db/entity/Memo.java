/*
 * Stores a memo as a Realm object and builds memos from server memo messages. The static
 * converters fill a new, unmanaged instance field by field from each MemoInfo; storing it is left
 * to the caller. Every public getter and setter goes through the matching realmGet$/realmSet$
 * method, so a managed proxy that overrides those methods reads and writes the stored row instead
 * of the plain fields. The location-interface methods map onto the posted fields. The image lives
 * in a separate MemoImage row, found by the shared seqNo.
 */
package jp.ne.torletor.roller.db.entity;

import com.google.common.collect.Lists;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_ne_torletor_roller_db_entity_MemoRealmProxyInterface;

import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.message.memo.GetMemoListResMessage;
import jp.ne.torletor.roller.api.message.memo.MemoInfo;
import jp.ne.torletor.roller.db.DataStore;

/**
 * メモ情報
 */
public class Memo extends RealmObject implements ILocatableInformation,
        jp_ne_torletor_roller_db_entity_MemoRealmProxyInterface {
    /**
     * メモのシーケンス番号
     */
    @PrimaryKey
    private int seqNo;
    /**
     * メモメッセージ
     */
    private String message;
    /**
     * メモが投稿された日時
     */
    private Date postedDate;
    /**
     * メモが投稿された緯度
     */
    private Double postedLatitude;
    /**
     * メモが投稿された経度
     */
    private Double postedLongitude;
    /**
     * イメージデータを持っているか否か
     */
    private boolean isImage;

    /**
     * メモ情報から変換
     * @param resMessage メモ情報
     * @return メモリスト
     */
    public static List<Memo> fromResMessage(GetMemoListResMessage resMessage){
        // Keeps the order of resMessage.getMemos() and converts each element on its own through
        // from; an empty memo list gives an empty result.
        List<Memo> memoList = Lists.newArrayList();
        for(MemoInfo info : resMessage.getMemos()){
            Memo memo = Memo.from(info);
            memoList.add(memo);
        }
        return memoList;
    }

    /**
     * MemoInfoからの変換
     * @param resMessage メモ情報
     * @return メモ情報
     */
    public static Memo from(MemoInfo resMessage){
        // getPosition() is dereferenced twice, so every MemoInfo must carry a non-null position. A
        // null latitude or longitude inside it is stored as null, and hasLocation then reports no
        // location.
        Memo memo = new Memo();
        memo.setSeqNo(resMessage.getSeqNo());
        memo.setMessage(resMessage.getMessage());
        memo.setPostedLongitude(resMessage.getPosition().getLongitude());
        memo.setPostedLatitude(resMessage.getPosition().getLatitude());
        memo.setPostedDate(resMessage.getPostedDate());
        memo.setIsImage(resMessage.isImage());

        return memo;
    }

    public Memo() {
        // Realmプロキシの場合はオブジェクトコンテキストを注入する
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getSeqNo() {
        return realmGet$seqNo();
    }

    public void setSeqNo(int seqNo) {
        realmSet$seqNo(seqNo);
    }

    @Override
    public int getUserId() {
        // Both user-id accessors throw UnsupportedOperationException, so code that handles a Memo
        // as generic locatable information must not ask for its user id.
        throw new UnsupportedOperationException("現状他ユーザーのメモはクライアントで扱わない");
    }

    public void setUserId(int userId) {
        throw new UnsupportedOperationException("現状他ユーザーのメモはクライアントで扱わない");
    }

    /**
     * The interface's date and coordinate getters return the posted values, so
     * ILocatableInformation callers see when and where the memo was posted.
     */
    @Override
    public Date getCreateDate() {
        return this.getPostedDate();
    }

    @Override
    public Double getLatitude() {
        return this.getPostedLatitude();
    }

    @Override
    public Double getLongitude() {
        return this.getPostedLongitude();
    }

    @Override
    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public Date getPostedDate() {
        return realmGet$postedDate();
    }

    public void setPostedDate(Date postedDate) {
        realmSet$postedDate(postedDate);
    }

    public Double getPostedLatitude() {
        return realmGet$postedLatitude();
    }

    public void setPostedLatitude(Double postedLatitude) {
        realmSet$postedLatitude(postedLatitude);
    }

    public Double getPostedLongitude() {
        return realmGet$postedLongitude();
    }

    public void setPostedLongitude(Double postedLongitude) {
        realmSet$postedLongitude(postedLongitude);
    }

    /**
     * This is only the stored flag copied from the server; it does not check whether a MemoImage
     * row exists.
     */
    @Override
    public boolean isImage() {
        return realmGet$isImage();
    }

    @Override
    public MemoImage getImage() {
        // Finds the image by this memo's seqNo in the store from DataStore.get(). seqNo is
        // MemoImage's primary key, so there is at most one match, and findFirst returns null when
        // none has been saved.
        return DataStore.get().where(MemoImage.class).equalTo("seqNo", getSeqNo()).findFirst();
    }

    public void setIsImage(boolean image) {
        realmSet$isImage(image);
    }

    /**
     * True only when both coordinates are set; a memo with just one of them counts as having no
     * location.
     */
    public boolean hasLocation() {
        return getPostedLatitude() != null && getPostedLongitude() != null;
    }

    /**
     * Plain-field versions called by the public accessors above; a managed proxy overrides each
     * one to use the database.
     */
    @Override
    public boolean realmGet$isImage() {
        return isImage;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public Date realmGet$postedDate() {
        return postedDate;
    }

    @Override
    public Double realmGet$postedLatitude() {
        return postedLatitude;
    }

    @Override
    public Double realmGet$postedLongitude() {
        return postedLongitude;
    }

    @Override
    public int realmGet$seqNo() {
        return seqNo;
    }

    @Override
    public void realmSet$isImage(boolean isImage) {
        this.isImage = isImage;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$postedDate(Date postedDate) {
        this.postedDate = postedDate;
    }

    @Override
    public void realmSet$postedLatitude(Double postedLatitude) {
        this.postedLatitude = postedLatitude;
    }

    @Override
    public void realmSet$postedLongitude(Double postedLongitude) {
        this.postedLongitude = postedLongitude;
    }

    @Override
    public void realmSet$seqNo(int seqNo) {
        this.seqNo = seqNo;
    }
}
