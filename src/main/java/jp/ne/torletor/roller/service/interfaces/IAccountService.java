/*
 * Declares account operations: reading or checking for the stored UserAccount, saving a new or
 * updated one, logging out by user id and auth token, and storing a GPS flag.
 */
package jp.ne.torletor.roller.service.interfaces;

import java.io.Serializable;

import jp.ne.torletor.roller.db.entity.UserAccount;

public interface IAccountService extends Serializable {
    UserAccount getAccount();

    boolean hasUserAccount();

    void logoutAccount(int userId, String authToken, Boolean isUserActionLogout);

    void saveNewAccount(UserAccount userInfo);

    void saveAccount(UserAccount userInfo);

    void saveIsEnabledGPS(boolean isEnable);
}
