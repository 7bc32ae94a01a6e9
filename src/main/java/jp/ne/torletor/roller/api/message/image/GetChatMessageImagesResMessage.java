/*
 * Returns the emoji images for chat messages as color/image pairs, in a list that starts empty.
 */
package jp.ne.torletor.roller.api.message.image;

import com.google.common.collect.Lists;

import java.util.List;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * メッセージで使用する絵文字画像取得
 * </pre>
 */
public class GetChatMessageImagesResMessage extends BaseResMessage {

    /** 絵文字画像データ */
    private List<ColorImagePair> colorImagePair = Lists.newArrayList();

    /**
     * The setter stores the caller's list reference itself, so later changes to that list show
     * through this getter.
     */
    public List<ColorImagePair> getColorImagePair() {
        return colorImagePair;
    }

    public void setColorImagePair(List<ColorImagePair> colorImagePair) {
        this.colorImagePair = colorImagePair;
    }

}
