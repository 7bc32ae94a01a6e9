/*
 * A Realm entity holding the image bytes of a chat message. It is tied to its Chat by eventId and
 * seqNo, which Chat.getImage queries, and it can also hold a direct chat link. That link is what
 * it returns as its locatable information. The factories set only eventId, seqNo and the bytes.
 */
package jp.ne.torletor.roller.db.entity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.common.collect.Lists;

import io.realm.RealmObject;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ChatImage extends RealmObject implements ILocatableInformationImage {

    /**
     * イベントID
     */
    private int eventId;

    /**
     * シーケンス番号
     */
    private int seqNo;

    /**
     * 送信画像メッセージ
     */
    private byte[] imageData;

    /**
     * チャット情報
     */
    private Chat chat;

    /**
     * Each byte array becomes one image in list order. All of them get NULL_SEQ_NO, because this
     * input carries no sequence numbers.
     */
    public static List<ChatImage> fromResMessages(int eventId, List<byte[]> imageData) {
        List<ChatImage> images = Lists.newArrayList();
        for (byte[] d : imageData) {
            images.add(fromResMessage(eventId, Chat.NULL_SEQ_NO, d));
        }
        return images;
    }

    public static ChatImage fromResMessage(int eventId, int seqNo, byte[] imageData) {
        ChatImage ci = new ChatImage();
        ci.setEventId(eventId);
        ci.setSeqNo(seqNo);
        ci.setImageData(imageData);
        return ci;
    }

    /**
     * BitmapとしてImageDataを取得
     */
    @Override
    public Bitmap getImageDataAsBitmap(){
        // Returns null for bytes that do not decode as an image, and fails on .length when
        // imageData is null.
        return BitmapFactory.decodeByteArray(getImageData(), 0, getImageData().length);
    }

    @Override
    public Chat getLocatableInformation() {
        // Returns null unless the chat link was set, since neither factory sets it.
        return this.getChat();
    }

}
