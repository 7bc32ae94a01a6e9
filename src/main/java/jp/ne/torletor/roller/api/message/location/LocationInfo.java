package jp.ne.torletor.roller.api.message.location;

import java.io.Serializable;

import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.define.Constants;

/**
 * Describes one location point: its SEQ, its position, and the time and distance from the previous
 * SEQ's point. The azimuth is held as an enum, unlike the string form used in
 * AzimuthArrowImagesResponse.
 */
public class LocationInfo implements Serializable {

    /** SEQ番号 */
    private Integer seqNo;

    /** 緯度経度 */
    private Position position;

    /** 1つ前のSEQ番号の位置からの差分総経過時間 */
    private Integer preDiffMin;

    /** 向き */
    private Constants.Azimuth azimuth;

    /** 1つ前のSEQ番号の位置からの差分距離 */
    private Double preDiffMeter;

    public Integer getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(Integer seqNo) {
        this.seqNo = seqNo;
    }

    public Position getPosition() {
        return position;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    /**
     * Elapsed time since the previous SEQ's position; null when not set.
     */
    public Integer getPreDiffMin() {
        return preDiffMin;
    }

    public void setPreDiffMin(Integer preDiffMin) {
        this.preDiffMin = preDiffMin;
    }

    public Constants.Azimuth getAzimuth() {
        return azimuth;
    }

    public void setAzimuth(Constants.Azimuth azimuth) {
        this.azimuth = azimuth;
    }

    /**
     * Distance from the previous SEQ's position, as a Double; null when not set.
     */
    public Double getPreDiffMeter() {
        return preDiffMeter;
    }

    public void setPreDiffMeter(Double preDiffMeter) {
        this.preDiffMeter = preDiffMeter;
    }

}
