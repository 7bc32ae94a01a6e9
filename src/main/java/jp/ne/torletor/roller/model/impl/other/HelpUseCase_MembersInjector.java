/*
 * Sets the BaseUseCase fields of a HelpUseCase that was created elsewhere. HelpUseCase declares no
 * injected fields of its own, so injectMembers performs the same field steps as
 * HelpUseCase_Factory.get(), without the construction.
 */
package jp.ne.torletor.roller.model.impl.other;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class HelpUseCase_MembersInjector implements MembersInjector<HelpUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public HelpUseCase_MembersInjector(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider) {  
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  public static MembersInjector<HelpUseCase> create(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider) {  
      return new HelpUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider);
  }

  @Override
  public void injectMembers(HelpUseCase instance) {  
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

}
