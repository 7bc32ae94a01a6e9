/*
 * Builds a fully injected AccountRegisterUseCase on each call to get(). It keeps four Providers.
 * After the no-argument constructor, it sets the BaseUseCase fields first and then the class's own
 * fields through the static setters of AccountRegisterUseCase_MembersInjector. newInstance skips
 * all of this and returns an uninjected object.
 */
package jp.ne.torletor.roller.model.impl.register;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class AccountRegisterUseCase_Factory implements Factory<AccountRegisterUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<RollerApiService> sApiProvider;

  public AccountRegisterUseCase_Factory(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider, Provider<IDeviceService> sDeviceProvider, Provider<RollerApiService> sApiProvider) {  
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sApiProvider = sApiProvider;
  }

  @Override
  public AccountRegisterUseCase get() {  
    AccountRegisterUseCase instance = new AccountRegisterUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // The account service is requested a second time for the field declared on
    // AccountRegisterUseCase itself. If the Provider creates a new object per get(), this may
    // differ from the one given to BaseUseCase.
    AccountRegisterUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    AccountRegisterUseCase_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    AccountRegisterUseCase_MembersInjector.injectSApi(instance, sApiProvider.get());
    return instance;
  }

  public static AccountRegisterUseCase_Factory create(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider, Provider<IDeviceService> sDeviceProvider, Provider<RollerApiService> sApiProvider) {  
      return new AccountRegisterUseCase_Factory(sAccountProvider, globalPropertiesProvider, sDeviceProvider, sApiProvider);
  }

  /**
   * With no Providers the fields stay null, so registerAccount cannot run until they are set.
   */
  public static AccountRegisterUseCase newInstance() {  
      return new AccountRegisterUseCase();
  }
}
