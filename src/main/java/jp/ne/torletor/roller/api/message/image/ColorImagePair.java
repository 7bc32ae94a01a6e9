/*
 * Colour code paired with its image bytes.
 */
package jp.ne.torletor.roller.api.message.image;

import java.io.Serializable;

/**
 * <pre>
 * 色と画像の組
 * </pre>
 */
public class ColorImagePair implements Serializable {

    /** 色 (#RRGGBB) */
    private String color;

    /** 画像データ */
    private byte[] img;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns the stored array itself, without copying; no setter exists.
     */
    public byte[] getImg() {
        return img;
    }
}
