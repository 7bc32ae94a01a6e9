package jp.ne.torletor.roller.model.interfaces.chat;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.message.chat.ChatImage;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.object.chat.ChatAnnounceListItem;

/**
 * チャット一覧画面Model
 */
public interface IChatMessageUseCase {
    /**
     * アカウント情報を取得
     * @return UserAccount
     */
    UserAccount getUserAccount();

    /**
     * DBから現在のイベントのチャット取得
     * @param eventId イベントID
     * @return チャット履歴List
     */
    List<Chat> getChatMessages(int eventId);

    /**
     * @return 現在のお知らせリストを返す
     */
    List<ChatAnnounceListItem> getAnnounceList(int eventId);

    /**
     * サーバからチャットを取得
     * @param eventId イベントID
     * @param callback 結果を受け取るコールバック
     */
    void fetchChatMessage(int eventId, PagingApiCallback callback);

    /**
     * メッセージイベントの購読と自身の位置情報の送信を開始
     * @param eventId イベントID
     */
    void startUpdatingChatMessage(int eventId);

    /**
     * メッセージイベントの購読と自身の位置情報の送信を終了
     */
    void stopUpdatingChatMessage();

    /**
     * メッセージを送信
     * @param eventId イベントID
     * @param message メッセージ
     * @param replyId replyId
     * @param location location
     */
    void sendChatMessage(int eventId, String message, Integer replyId, LatLng location);

    /**
     * 現在のイメージを送信
     * @param eventId イベントID
     * @param chatImage ChatImage
     * @param replyId replyId
     * @param location location
     */
    void sendChatImage(int eventId, ChatImage chatImage, Integer replyId, LatLng location);
}
