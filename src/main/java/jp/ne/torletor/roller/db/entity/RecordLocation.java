/*
 * Stores one recorded position fix for a user as a Realm object. The primary key id is not set on
 * its own: setRecDate stores the record time and then sets id to that time in milliseconds since
 * the epoch. Two fixes with the same millisecond therefore share one key, whatever their user.
 * Accessors go through realmGet$/realmSet$ so a managed proxy can serve them from the database.
 */
package jp.ne.torletor.roller.db.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_ne_torletor_roller_db_entity_RecordLocationRealmProxyInterface;

import java.util.Date;

/**
 * 記録された位置情報
 */
public class RecordLocation extends RealmObject
        implements jp_ne_torletor_roller_db_entity_RecordLocationRealmProxyInterface {
    /**
     * ID（位置記録日時から生成）
     */
    @PrimaryKey
    private long id;
    /**
     * ユーザーID
     */
    private int userId;
    /**
     * 緯度
     */
    private Double latitude;
    /**
     * 経度
     */
    private Double longitude;
    /**
     * 位置精度
     */
    private Double accuracy;

    private Double locationAge;

    /**
     * 位置記録日時
     */
    private Date recDate;

    /**
     * コンストラクタ
     */
    public RecordLocation() {
        // Realmプロキシの場合はオブジェクトコンテキストを注入する
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * idの取得（固定的にrecDateから変換して一意性を担保する）
     * @return id
     */
    @Deprecated
    public long getId() {
        // In normal use this value comes from setRecDate and equals getRecDate().getTime().
        return realmGet$id();
    }

    /**
     * idの設定（固定的にrecDateから変換して一意性を担保する）
     * @param id id
     */
    @Deprecated
    public void setId(long id) {
        // setRecDate calls this itself; setting another id afterwards breaks the match between id
        // and recDate.
        realmSet$id(id);
    }

    /**
     * ユーザーIDの取得
     * @return ユーザーID
     */
    public int getUserId() {
        // userId is not part of the key, so fixes of different users recorded in the same
        // millisecond still get the same id.
        return realmGet$userId();
    }

    /**
     * ユーザーIDの設定
     * @param userId ユーザーID
     */
    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    /**
     * 緯度の取得
     * @return 緯度
     */
    public Double getLatitude() {
        return realmGet$latitude();
    }

    /**
     * 緯度の設定
     * @param latitude 緯度
     */
    public void setLatitude(Double latitude) {
        realmSet$latitude(latitude);
    }

    /**
     * 経度の取得
     * @return 経度
     */
    public Double getLongitude() {
        return realmGet$longitude();
    }

    /**
     * 経度の設定
     * @param longitude 経度
     */
    public void setLongitude(Double longitude) {
        realmSet$longitude(longitude);
    }

    /**
     * 精度の取得
     * @return 精度
     */
    public Double getAccuracy() {
        return realmGet$accuracy();
    }

    /**
     * 精度の設定
     * @param accuracy 精度
     */
    public void setAccuracy(Double accuracy) {
        realmSet$accuracy(accuracy);
    }

    public Double getLocationAge() {
        return realmGet$locationAge();
    }

    public void setLocationAge(Double locationAge) {
        realmSet$locationAge(locationAge);
    }

    /**
     * 位置記録日時の取得
     * @return 位置記録日時
     */
    public Date getRecDate() {
        return realmGet$recDate();
    }

    /**
     * 位置記録日時の設定
     * @param recDate 位置記録日時
     */
    public void setRecDate(Date recDate) {
        realmSet$recDate(recDate);
        // The date is stored first and the id is derived from it. recDate must be non-null because
        // getTime is called on it. Example: a fix recorded 1,500 ms after the epoch gets id 1500,
        // and any other fix from that same millisecond gets id 1500 too.
        setId(recDate.getTime());
    }

    @Override
    public Double realmGet$accuracy() {
        return accuracy;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$locationAge() {
        return locationAge;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public Date realmGet$recDate() {
        return recDate;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$accuracy(Double accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$locationAge(Double locationAge) {
        this.locationAge = locationAge;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$recDate(Date recDate) {
        this.recDate = recDate;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
