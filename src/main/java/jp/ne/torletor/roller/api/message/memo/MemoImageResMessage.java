/*
 * Returns a single memo image, which is null until setImage is called.
 */
package jp.ne.torletor.roller.api.message.memo;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

/**
 * <pre>
 * メモ画像
 * </pre>
 */
public class MemoImageResMessage extends BaseResMessage {

    /** メモ画像 */
    private MemoImage image;

    public MemoImage getImage() {
        return image;
    }

    public void setImage(MemoImage image) {
        this.image = image;
    }

}
