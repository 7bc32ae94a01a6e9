package jp.ne.torletor.roller.model.interfaces.login;

import java.io.Serializable;

/**
 * ログイン画面Model
 */
public interface ILoginUseCase extends Serializable {
    /**
     * グローバルプロパティの初期化
     */
    void initializeGlobalProperties();

    /**
     * サーバ上のアカウント情報でログイン処理
     * @param email Email
     * @param password Password
     */
    void authAccount(String email, String password);

    /**
     * アカウントが保存されているかを返す
     * @return boolean
     */
    boolean canSkipAuthorize();
}
