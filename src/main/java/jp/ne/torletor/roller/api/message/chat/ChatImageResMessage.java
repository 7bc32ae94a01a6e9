/*
 * Response that wraps a single ChatImage, plus the auth-token flag it inherits.
 */
package jp.ne.torletor.roller.api.message.chat;

import jp.ne.torletor.roller.api.message.base.BaseResMessage;

public class ChatImageResMessage extends BaseResMessage {
    private ChatImage image;

    public ChatImage getImage() {
        return this.image;
    }

    public void setImage(ChatImage image) {
        this.image = image;
    }
}
