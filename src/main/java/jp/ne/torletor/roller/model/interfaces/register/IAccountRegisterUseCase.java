package jp.ne.torletor.roller.model.interfaces.register;

import java.io.Serializable;

/**
 * Serializable, so implementations can be serialized with whatever holds them; colorCode is
 * passed as a String.
 */
public interface IAccountRegisterUseCase extends Serializable {

  void registerAccount(
      String mailAddress, String password, String accountName, String colorCode);
}
