/*
 * Builds a ready HelpUseCase. get() creates an instance with the no-argument constructor and then
 * sets the BaseUseCase fields from the two Providers kept since construction.
 */
package jp.ne.torletor.roller.model.impl.other;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class HelpUseCase_Factory implements Factory<HelpUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public HelpUseCase_Factory(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider) {  
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  @Override
  public HelpUseCase get() {  
    HelpUseCase instance = new HelpUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    return instance;
  }

  public static HelpUseCase_Factory create(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider) {  
      return new HelpUseCase_Factory(sAccountProvider, globalPropertiesProvider);
  }

  /**
   * Returns a bare instance without touching any Provider, so its base fields stay unset until
   * something injects them.
   */
  public static HelpUseCase newInstance() {  
      return new HelpUseCase();
  }
}
