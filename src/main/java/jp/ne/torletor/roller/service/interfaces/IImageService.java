/*
 * Declares image operations. Arrow images are saved as ArrowImageData and read back as maps keyed
 * by Constants.Azimuth, holding either that data or Bitmaps. Other images are looked up by
 * ImageType and target name, inserted as raw bytes, or fetched when missing by type and id. Arrow
 * images can be fetched with or without a user color code through a Retrofit Callback, and the
 * member color codes still missing for a type can be listed.
 */
package jp.ne.torletor.roller.service.interfaces;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import jp.ne.torletor.roller.api.message.image.AzimuthArrowImagesResponse;
import jp.ne.torletor.roller.db.entity.ArrowImageData;
import jp.ne.torletor.roller.db.entity.ImageData;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.define.Constants;

import retrofit2.Callback;

public interface IImageService extends Serializable {
    void saveArrowImage(List<ArrowImageData> images);

    Map<Constants.Azimuth, ArrowImageData> getArrowImages();

    Map<Constants.Azimuth, Bitmap> getArrowBitmaps();

    void fetchMissingImage(ImageType type, int id);

    ImageData getImageData(ImageType type, String targetName);

    void insertImage(ImageType type, String targetName, byte[] bytes);

    void fetchArrowImage(String userColorCode, Callback<AzimuthArrowImagesResponse> callback);

    void fetchArrowImage(Callback<AzimuthArrowImagesResponse> callback);

    List<String> getMissingColorCodeList(ImageType type, List<Member> members);

    void fetchChatImage(String color);
}
