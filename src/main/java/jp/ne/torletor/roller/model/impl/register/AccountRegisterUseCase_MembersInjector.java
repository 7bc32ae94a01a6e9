/*
 * Fills every injected field of an AccountRegisterUseCase that already exists, from four
 * Providers. injectMembers sets the two BaseUseCase fields through BaseUseCase_MembersInjector,
 * then assigns the three fields declared on AccountRegisterUseCase directly. The static inject
 * methods expose those three assignments one at a time. AccountRegisterUseCase_Factory calls them
 * in the same order.
 */
package jp.ne.torletor.roller.model.impl.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class AccountRegisterUseCase_MembersInjector implements MembersInjector<AccountRegisterUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<RollerApiService> sApiProvider;

  public AccountRegisterUseCase_MembersInjector(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider, Provider<IDeviceService> sDeviceProvider, Provider<RollerApiService> sApiProvider) {  
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sApiProvider = sApiProvider;
  }

  public static MembersInjector<AccountRegisterUseCase> create(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider, Provider<IDeviceService> sDeviceProvider, Provider<RollerApiService> sApiProvider) {  
      return new AccountRegisterUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sDeviceProvider, sApiProvider);
  }

  @Override
  public void injectMembers(AccountRegisterUseCase instance) {  
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // sAccountProvider is read twice per call, once for the base field above and once here. Both
    // fields are set even though they hold the same service type.
    instance.sAccount = sAccountProvider.get();
    instance.sDevice = sDeviceProvider.get();
    instance.sApi = sApiProvider.get();
  }

  /**
   * Assigns directly without a Provider; the value passed in is stored as it is, null included.
   */
  public static void injectSAccount(AccountRegisterUseCase instance, IAccountService sAccount) {  
      instance.sAccount = sAccount;
  }

  public static void injectSDevice(AccountRegisterUseCase instance, IDeviceService sDevice) {  
      instance.sDevice = sDevice;
  }

  public static void injectSApi(AccountRegisterUseCase instance, RollerApiService sApi) {  
      instance.sApi = sApi;
  }

}
