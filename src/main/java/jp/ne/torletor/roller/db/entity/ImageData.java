/*
 * Holds image bytes with a colour string and an image type, which is stored as the ImageType
 * constant name and read back as the enum.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.realm.RealmObject;

import jp.ne.torletor.roller.db.type.ImageType;

public class ImageData extends RealmObject {
    private String imageType;

    private String color;

    private byte[] imageData;

    public ImageType getImageTypeAsEnum() {
        // valueOf throws IllegalArgumentException for a stored name that is not an ImageType
        // constant, and NullPointerException when no type was ever set.
        return ImageType.valueOf(getImageType());
    }

    @Deprecated
    public String getImageType() {
        return imageType;
    }

    /**
     * Stores name(), so a null argument throws NullPointerException.
     */
    public void setImageType(ImageType imageType) {
        this.imageType = imageType.name();
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public Bitmap getImageDataAsBitmap() {
        return BitmapFactory.decodeByteArray(this.getImageData(), 0,
                this.getImageData().length);
    }
}
