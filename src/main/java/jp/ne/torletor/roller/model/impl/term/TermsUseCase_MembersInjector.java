/*
 * Fills BaseUseCase's account-service and global-properties fields on an existing TermsUseCase,
 * using the same static setters the factory uses. Because TermsUseCase adds no injectable fields,
 * injectMembers delegates entirely to the base-class injector.
 */
package jp.ne.torletor.roller.model.impl.term;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class TermsUseCase_MembersInjector implements MembersInjector<TermsUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public TermsUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  public static MembersInjector<TermsUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new TermsUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider);
  }

  @Override
  public void injectMembers(TermsUseCase instance) {
    // Each call pulls a new value from the provider; whether that is a shared instance depends on
    // how the provider is bound.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
  }
}
