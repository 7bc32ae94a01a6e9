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
     * @param name 変更後の名前
     * @param email 変更後のメールアドレス
     * @param password 変更後のパスワード
     */
    void updateUserAccount(String name, String email, String password);
}
