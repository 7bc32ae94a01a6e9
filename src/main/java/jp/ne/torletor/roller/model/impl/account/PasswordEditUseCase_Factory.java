/*
 * Builds PasswordEditUseCase instances: construct it, then set the two base-class fields and the
 * API service. PasswordEditUseCase declares no account field of its own, so the account provider
 * is asked only once per instance, unlike the other two account factories.
 */
package jp.ne.torletor.roller.model.impl.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class PasswordEditUseCase_Factory implements Factory<PasswordEditUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> sApiProvider;

  public PasswordEditUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sApiProvider = sApiProvider;
  }

  @Override
  public PasswordEditUseCase get() {
    PasswordEditUseCase instance = new PasswordEditUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // The API service must be set before saveEditPassword runs, since that method calls it right
    // away.
    PasswordEditUseCase_MembersInjector.injectSApi(instance, sApiProvider.get());
    return instance;
  }

  public static PasswordEditUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    return new PasswordEditUseCase_Factory(sAccountProvider, globalPropertiesProvider, sApiProvider);
  }

  /**
   * Skips injection entirely, so the result has null services.
   */
  public static PasswordEditUseCase newInstance() {
    return new PasswordEditUseCase();
  }
}
