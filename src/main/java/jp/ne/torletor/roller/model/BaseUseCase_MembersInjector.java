/*
 * Fills the two package-private injected fields of a BaseUseCase that has already been built.
 * injectMembers pulls one value from each provider and passes it to the static setters. Subclass
 * factories and subclass injectors also call those static setters directly, so the base fields get
 * set without building an instance of this class.
 */
package jp.ne.torletor.roller.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class BaseUseCase_MembersInjector implements MembersInjector<BaseUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;

  public BaseUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  public static MembersInjector<BaseUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new BaseUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider);
  }

  @Override
  public void injectMembers(BaseUseCase instance) {
    // Each call asks both providers again, so whether two instances share a service depends on how
    // those providers are scoped.
    injectSAccount(instance, sAccountProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  public static void injectSAccount(BaseUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectGlobalProperties(
      BaseUseCase instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }
}
