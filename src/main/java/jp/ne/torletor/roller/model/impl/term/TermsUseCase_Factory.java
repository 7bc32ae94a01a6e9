/*
 * Creates TermsUseCase instances. get calls the no-argument constructor, then sets the two fields
 * declared in BaseUseCase, the account service and global properties, from their providers.
 * TermsUseCase declares no fields of its own, so nothing else is injected. Each get call asks both
 * providers again rather than caching.
 */
package jp.ne.torletor.roller.model.impl.term;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class TermsUseCase_Factory implements Factory<TermsUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public TermsUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  @Override
  public TermsUseCase get() {
    TermsUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    return instance;
  }

  public static TermsUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new TermsUseCase_Factory(sAccountProvider, globalPropertiesProvider);
  }

  /**
   * Returns an instance whose base-class fields are still unset; a caller using it directly must
   * inject them itself.
   */
  public static TermsUseCase newInstance() {
    return new TermsUseCase();
  }
}
