/*
 * Injects an AccountEditUseCase that already exists. It sets the base-class account service and
 * global properties through BaseUseCase_MembersInjector, then the subclass's own account service
 * and its API service. AccountEditUseCase_Factory calls the same static setters directly after it
 * constructs an instance.
 */
package jp.ne.torletor.roller.model.impl.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class AccountEditUseCase_MembersInjector implements MembersInjector<AccountEditUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> sApiProvider;

  public AccountEditUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sApiProvider = sApiProvider;
  }

  public static MembersInjector<AccountEditUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    return new AccountEditUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sApiProvider);
  }

  @Override
  public void injectMembers(AccountEditUseCase instance) {
    // Base fields come first; because both classes declare sAccount, both declarations are filled,
    // each from its own get() on the same provider.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSApi(instance, sApiProvider.get());
  }

  /**
   * This targets the subclass's field; passing an AccountEditUseCase to
   * BaseUseCase_MembersInjector.injectSAccount would set the hidden base field instead.
   */
  public static void injectSAccount(AccountEditUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSApi(AccountEditUseCase instance, RollerApiService sApi) {
    instance.sApi = sApi;
  }
}
