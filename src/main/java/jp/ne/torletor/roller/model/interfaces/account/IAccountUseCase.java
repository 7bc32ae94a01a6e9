package jp.ne.torletor.roller.model.interfaces.account;

import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.UserAccount;

/**
 * アカウント画面Model
 */
public interface IAccountUseCase {

    /**
     * ユーザーアカウント情報の取得
     * @return ユーザーアカウント情報
     */
    UserAccount getUserAccount();

    /**
     * イベント情報の取得
     * @param eventId イベントID
     * @return イベント情報
     */
    Event getEvent(int eventId);

    /**
     * ログアウト処理
     * @param userId ユーザーID
     * @param authToken 認証トークン
     * @param isUserActionLogout ユーザー操作によるログアウトか
     */
    void logoutAccount(int userId, String authToken, Boolean isUserActionLogout);

    /**
     * アプリのデータを全て削除
     */
    void clearAllData();

    /**
     * GPSを有効にするかどうかを保存
     * @param isEnableGPS GPS設定フラグ
     */
    void saveIsEnabledGPS(boolean isEnableGPS);
}
