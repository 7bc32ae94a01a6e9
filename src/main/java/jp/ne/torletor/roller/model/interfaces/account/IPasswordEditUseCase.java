package jp.ne.torletor.roller.model.interfaces.account;

/**
 * UseCase Interface to update password to server
 */
public interface IPasswordEditUseCase {

    /**
     * Update user password to server
     */
    void saveEditPassword(String password, String newPassword);
}
