/*
 * Exposes a located entry's raw image bytes and three ways to decode them: full size, halved by
 * sampling, or limited to a target edge through DcImages.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Serializable;

import jp.ne.torletor.roller.utility.DcImages;

public interface ILocatableInformationImage extends Serializable {
    public byte[] getImageData();

    /**
     * 該当 Info を引いてくる
     */
    public ILocatableInformation getLocatableInformation();

    public default Bitmap getImageDataAsBitmap() {
        byte[] bytes = this.getImageData();
        return BitmapFactory.decodeByteArray(bytes, 0,
                bytes.length);
    }

    /**
     * 1/2 サイズ圧縮
     */
    public default Bitmap getImageDataAsBitmapLight() {
        byte[] bytes = this.getImageData();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 2 halves width and height, so a 1000x800 source decodes to about 500x400, a
        // quarter of the pixels.
        options.inSampleSize = 2;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * サイズ圧縮
     */
    public default Bitmap getImageDataAsBitmapLight(int imageSizeLight, int reqSquare) {
        // The target edge is capped at reqSquare: imageSizeLight 800 with reqSquare 400 uses 400.
        if (imageSizeLight >= reqSquare)
            imageSizeLight = reqSquare;

        Bitmap sourceBmp = getImageDataAsBitmap();
        // Null means the bytes could not be decoded.
        if (sourceBmp == null)
            return null;

        // Returned as is only when both sides are strictly below the target: 300x200 with target
        // 400 is kept, while 500x200 goes to DcImages.resizeImage.
        if (sourceBmp.getWidth() < imageSizeLight
                && sourceBmp.getHeight() < imageSizeLight)
            return sourceBmp;

        return DcImages.resizeImage(sourceBmp, imageSizeLight);
    }
}
