/*
 * Holds one stored location point of a user as a Realm object and builds such points from the
 * API's location response messages. The static fromResMessage copies one LocationInfo, with its
 * Position, into a new instance, and the two fromResMessages overloads map a whole response
 * through it. Lombok supplies the other getters and setters, while the hand-written accessors
 * below take their place for userId, preDiffMin and azimuth. The azimuth is kept as the enum
 * constant's name string and converted back when read.
 */
package jp.ne.torletor.roller.db.entity;

import com.annimon.stream.Stream;
import com.google.common.base.Strings;

import io.realm.RealmObject;

import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.location.GetLatestLocationResMessage;
import jp.ne.torletor.roller.api.message.location.GetMemberLocationResMessage;
import jp.ne.torletor.roller.api.message.location.LocationInfo;
import jp.ne.torletor.roller.define.Constants;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class UserLocation extends RealmObject {

    private Integer userId;                         // ユーザid
    private Integer seqNo;                          // 位置情報のシーケンス番号
    private Double  latitude;                       // 緯度
    private Double  longitude;                      // 経度
    private Date    recordDate;                     // 位置を取得した日時
    private int preDiffMin = 0;                     // 一つ前の位置情報からの経過時間（分）
    /**
     * Holds the name() of a Constants.Azimuth constant or null; the accessors at the end convert
     * between the two.
     */
    private String  azimuth;                        // 移動方向
    private Double preDiffMeter = 0D;               // 一つ前の位置情報からの移動距離（メートル）

    /**
     * Builds an unsaved instance; seqNo, azimuth and the two diff values come from locationInfo
     * itself, while the coordinates and record date come from its Position.
     */
    public static UserLocation fromResMessage(int userId, LocationInfo locationInfo) {
        UserLocation userLocation = new UserLocation();
        userLocation.setUserId(userId);
        userLocation.setSeqNo(locationInfo.getSeqNo());
        Position position = locationInfo.getPosition();
        userLocation.setLatitude(position.getLatitude());
        userLocation.setLongitude(position.getLongitude());
        userLocation.setRecordDate(position.getRecDate());
        userLocation.setAzimuth(locationInfo.getAzimuth());
        userLocation.setPreDiffMeter(locationInfo.getPreDiffMeter());
        userLocation.setPreDiffMin(locationInfo.getPreDiffMin());
        return userLocation;

    }

    /**
     * Every point in this response gets the single userId read once from the message.
     */
    public static List<UserLocation> fromResMessages(GetMemberLocationResMessage resMessage) {
        int userId = resMessage.getUserId();
        return Stream.of(resMessage.getUserLocations())
                .map(locationInfo -> UserLocation.fromResMessage(userId, locationInfo)).toList();
    }

    /**
     * Here each entry carries its own userId, so the result can hold points of several users.
     */
    public static List<UserLocation> fromResMessages(GetLatestLocationResMessage resMessage) {
        return Stream.of(resMessage.getEventUserLocations())
                .map(eventLocation -> UserLocation.fromResMessage(eventLocation.getUserId(), eventLocation.getLocationInfo())).toList();
    }

    /**
     * Returns int, so the stored Integer is unboxed on the way out.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Integer getPreDiffMin() {
        return preDiffMin;
    }

    public void setPreDiffMin(Integer preDiffMin) {
        this.preDiffMin = preDiffMin;
    }

    /**
     * Null or empty storage reads as null; otherwise valueOf needs an exact constant name, so a
     * name written by setAzimuth reads back as the same constant and any other string throws
     * IllegalArgumentException.
     */
    public Constants.Azimuth getAzimuth() {
        if (Strings.isNullOrEmpty(azimuth)) return null;
        return Constants.Azimuth.valueOf(azimuth);
    }

    public void setAzimuth(Constants.Azimuth azimuth) {
        if (azimuth == null) {
            this.azimuth = null;
            return;
        }
        this.azimuth = azimuth.name();
    }
}
