/*
 * Creates AccountEditUseCase instances for the dependency graph. get() runs the empty constructor,
 * then assigns the two base-class fields and the two subclass fields, in that order, through the
 * injectors' static setters.
 */
package jp.ne.torletor.roller.model.impl.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class AccountEditUseCase_Factory implements Factory<AccountEditUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> sApiProvider;

  public AccountEditUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sApiProvider = sApiProvider;
  }

  @Override
  public AccountEditUseCase get() {
    AccountEditUseCase instance = new AccountEditUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // This is a second get() on the same account provider; it fills the subclass's own sAccount,
    // which hides the base field set just before.
    AccountEditUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    AccountEditUseCase_MembersInjector.injectSApi(instance, sApiProvider.get());
    return instance;
  }

  public static AccountEditUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    return new AccountEditUseCase_Factory(sAccountProvider, globalPropertiesProvider, sApiProvider);
  }

  /**
   * Bare construction, with every injected field left null.
   */
  public static AccountEditUseCase newInstance() {
    return new AccountEditUseCase();
  }
}
