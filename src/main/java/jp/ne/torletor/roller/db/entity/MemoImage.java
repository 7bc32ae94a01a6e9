/*
 * Holds the image bytes of one memo in a separate Realm row, keyed by the same seqNo as the Memo
 * it belongs to. Memo.getImage finds this row through that key. The stored memo link, read by
 * getMemo and getLocatableInformation, leads back to the owning Memo. Accessors go through
 * realmGet$/realmSet$ so a managed proxy can serve them from the database.
 */
package jp.ne.torletor.roller.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_ne_torletor_roller_db_entity_MemoImageRealmProxyInterface;

/**
 * メモ画像
 */
public class MemoImage extends RealmObject implements ILocatableInformationImage,
        jp_ne_torletor_roller_db_entity_MemoImageRealmProxyInterface {
    /**
     * メモのシーケンス番号（メモと1:1フィールドを持つため、このフィールドは共有）
     */
    @PrimaryKey
    private int seqNo;

    /**
     * 参照しているメモ
     */
    private Memo memo;

    /**
     * 画像データ
     */
    private byte[] imageData;

    public MemoImage() {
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

    public Memo getMemo() {
        return realmGet$memo();
    }

    public void setMemo(Memo memo) {
        realmSet$memo(memo);
    }

    @Override
    public byte[] getImageData() {
        return realmGet$imageData();
    }

    public void setImageData(byte[] imageData) {
        realmSet$imageData(imageData);
    }

    /**
     * Returns the same link as getMemo under the interface's name; it is null if no memo was ever
     * linked.
     */
    @Override
    public Memo getLocatableInformation() {
        return realmGet$memo();
    }

    @Override
    public byte[] realmGet$imageData() {
        return imageData;
    }

    @Override
    public Memo realmGet$memo() {
        return memo;
    }

    @Override
    public int realmGet$seqNo() {
        return seqNo;
    }

    @Override
    public void realmSet$imageData(byte[] imageData) {
        this.imageData = imageData;
    }

    @Override
    public void realmSet$memo(Memo memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$seqNo(int seqNo) {
        this.seqNo = seqNo;
    }
}
