/*
 * A Realm entity for one chat message of an event, built from the server's ChatInfo and exposed
 * through ILocatableInformation. A null fromUserId marks a message from an admin. isFromAdmin,
 * isUserMessage, isSender and getUserId all rely on that rule. The posting position is optional,
 * and hasLocation reports it only when both coordinates are present. Image bytes are not stored
 * here. getImage looks up the matching ChatImage by eventId and seqNo.
 */
package jp.ne.torletor.roller.db.entity;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.api.message.chat.ChatInfo;
import jp.ne.torletor.roller.db.DataStore;
import lombok.Getter;
import lombok.Setter;

/**
 * チャットEntityクラス
 */
@Getter
@Setter
public class Chat extends RealmObject implements ILocatableInformation{

    /**
     * イベントID
     */
    private int eventId;

    /**
     * シーケンス番号
     */
    private Integer seqNo;

    /**
     * メッセージ送信元ユーザID
     */
    private Integer fromUserId;

    /**
     * メッセージ送信元管理者ID
     */
    private Integer fromAdminId;

    /**
     * メッセージ送信先ユーザID
     */
    private Integer toUserId;

    /**
     * メッセージ内容
     */
    private String message;

    /**
     * 送信位置 緯度
     */
    private Double postedLatitude;

    /**
     * 送信位置 経度
     */
    private Double postedLongitude;

    /**
     * 送信日時
     */
    private Date postedDate;

    /**
     * アナウンス情報
     */
    private ChatAnnounce announce;

    /**
     * 画像メッセージか否か
     */
    private boolean isImage;

    /**
     * ChatImage.fromResMessages gives this sequence number to images whose message is not yet
     * known.
     */
    public static final int NULL_SEQ_NO = 0;

    /**
     * Makes one Chat for each info in list order, all with the same eventId.
     */
    public static List<Chat> fromResMessages(int eventId, List<ChatInfo> infos){
        List<Chat> chats = new ArrayList<Chat>();
        for (ChatInfo i: infos) {
            chats.add(Chat.fromResMessage(eventId, i));
        }
        return chats;
    }

    public static Chat fromResMessage(int eventId, ChatInfo info){
        Chat chat = new Chat();
        chat.setEventId(eventId);
        chat.setSeqNo(info.getSeqNo());
        chat.setFromUserId(info.getFromUserId());
        chat.setFromAdminId(info.getFromAdminId());
        chat.setToUserId(info.getToUserId());
        chat.setMessage(info.getMessage());
        // With no position both coordinates stay null, so hasLocation returns false and
        // getLatitude and getLongitude return null.
        if (info.getPosition() != null) {
            chat.setPostedLatitude(info.getPosition().getLatitude());
            chat.setPostedLongitude(info.getPosition().getLongitude());
        }
        chat.setPostedDate(info.getPostedDate());
        // This is a Lombok-style setter for the field isImage. isImage() is overridden below to
        // read the same field through getIsImage().
        chat.setIsImage(info.isImage());
        return chat;
    }

    @Override
    public int getUserId() {
        // Admin messages have no sender (fromUserId null) and give 0.
        return this.getFromUserId() == null ? 0 : this.getFromUserId();
    }

    @Override
    public Date getCreateDate() {
        return this.getPostedDate();
    }

    @Override
    public Double getLatitude() {
        return this.getPostedLatitude();
    }

    @Override
    public Double getLongitude() {
        return this.getPostedLongitude();
    }

    /**
     * 位置情報を保有しているか否かを判断します。
     * @return true:保有  false:非保有
     */
    public boolean hasLocation()
    {
        // One coordinate alone does not count as a location.
        if (this.getPostedLatitude() != null && this.getPostedLongitude() != null) {

            return true;
        }
        return false;
    }

    /**
     * 管理者発信か否かを判断します
     * @return true:管理者発信  false:その他
     */
    public boolean isFromAdmin()
    {
        // FromUserIdがない場合は管理者と判断
        if (this.getFromUserId() == null) {

            return true;
        }
        return false;
    }

    /**
     * ユーザのメッセージか否かを判断します
     * @return true:ユーザメッセージ false:システムメッセージ
     */
    public boolean isUserMessage()
    {
        // Any message with a non-null fromUserId counts as a user message, even when fromAdminId
        // is also set.
        return !isFromAdmin();
    }

    /**
     * 送信先指定有無を判定します
     * @return true:送信先指定有り false:送信先指定なし
     */
    public boolean hasDestination()
    {
        // A null toUserId means the message has no single recipient.
        return this.getToUserId() != null;
    }

    /**
     * 自身の投稿か否かを判断します
     * @return true: 自身の投稿  false: 自身の投稿ではない
     */
    public boolean isSender(int userId) {
        // 管理者の投稿の場合は自身ではない
        if (this.isFromAdmin()) {
            return false;
        }
        // Unboxing fromUserId cannot throw here, because the admin check above has already
        // returned for null. For example, userId 5 with fromUserId 5 gives true.
        if (userId == this.getFromUserId()) {
            return true;
        }
        return false;
    }

    /**
     * 画像メッセージか否か
     * @return 画像メッセージか否か（画像メッセージの場合はtrue）
     */
    @Override
    public boolean isImage() {
        return this.getIsImage();
    }

    /**
     * 画像メッセージか否かを取得
     */
    public boolean getIsImage() {
        return isImage;
    }

    /**
     * 画像メッセージか否かを設定
     */
    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }

    @Override
    public ChatImage getImage() {
        // This queries the calling thread's default Realm and returns null when no image matches.
        // For example, eventId 3 with seqNo 12 finds the ChatImage stored with eventId 3 and seqNo
        // 12. An image saved with NULL_SEQ_NO matches only a chat whose seqNo is 0.
        return DataStore.get().where(ChatImage.class)
                        .equalTo("eventId", this.getEventId())
                        .equalTo("seqNo", this.getSeqNo())
                        .findFirst();
    }

}
