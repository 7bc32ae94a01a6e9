package jp.ne.torletor.roller.model.interfaces.account;

import jp.ne.torletor.roller.db.entity.UserAccount;

/**
 * アカウント編集Model
 */
public interface IAccountEditUseCase {

    /**
     * ユーザアカウントを取得
     * @return UserAccount
     */
    UserAccount getUserAccount();

    /**
     * サーバ上のアカウント情報を更新
     * @param mailAddress 変更後のメールアドレス
     * @param name 変更後の名前
     * @param colorCode 変更後の表示色
     */
    void updateUserAccount(String mailAddress, String name, String colorCode);
}
