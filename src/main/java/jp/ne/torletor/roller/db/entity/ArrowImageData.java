/*
 * A Realm entity holding one arrow image for each azimuth. The azimuth is stored as the enum
 * constant's name string and serves as the primary key. The typed accessors convert it back into a
 * Constants.Azimuth. fromResMessages turns an image response into unsaved entities, and
 * getImageDataAsBitmap decodes the stored bytes for display.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.collect.Lists;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.define.Constants;
import lombok.Getter;
import lombok.Setter;

/**
 * 矢印画像情報
 */
@Getter
@Setter
public class ArrowImageData extends RealmObject {
    /**
     * 移動状態(矢印)
     */
    @PrimaryKey
    private String azimuth;
    /**
     * 矢印画像
     */
    private byte[] imageData;

    /**
     * Makes one unsaved entity for each pair in response order. An empty image list gives an empty
     * result.
     */
    public static List<ArrowImageData> fromResMessages(AzimuthArrowImagesResponse res)
    {
        List<ArrowImageData> images = Lists.newArrayList();
        for (AzimuthArrowImagesResponse.AzimuthArrowImagePair p : res.getImages()) {
            ArrowImageData imageData = new ArrowImageData();
            imageData.setAzimuth(p.getAzimuth());
            imageData.setImageData(p.getImage());
            images.add(imageData);
        }
        return images;
    }

    /**
     * 移動状態(矢印)取得
     * @return 移動状態(矢印)
     */
    public Constants.Azimuth getAzimuth(){
        // valueOf throws IllegalArgumentException if the stored string names no Azimuth constant,
        // so renaming a constant breaks reads of rows saved under the old name.
        return Constants.Azimuth.valueOf(azimuth);
    }

    /**
     * 移動状態(矢印)設定
     * @param azimuth 移動状態(矢印)
     */
    public void setAzimuth(Constants.Azimuth azimuth) {
        // Storing name() makes the key depend on the constant's name, not its ordinal, so
        // reordering the enum does not change stored keys.
        this.azimuth = azimuth.name();
    }

    /**
     * 矢印画像取得
     * @return 矢印画像(バイナリ)
     */
    public byte[] getImageData() {
        return imageData;
    }

    /**
     * 矢印画像(バイナリ)設定
     * @param imageData 矢印画像(バイナリ)
     */
    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    /**
     * BitmapとしてImageDataを取得
     */
    public Bitmap getImageDataAsBitmap(){
        // decodeByteArray returns null when the bytes are not a decodable image. A null imageData
        // fails on .length before decoding starts.
        return BitmapFactory.decodeByteArray(getImageData(), 0, getImageData().length);
    }
}
