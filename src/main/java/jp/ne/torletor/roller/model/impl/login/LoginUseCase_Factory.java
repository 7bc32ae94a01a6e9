/*
 * Dagger factory that assembles a LoginUseCase by calling its no-argument constructor and then
 * setting every injected field from a provider. BaseUseCase members are filled first, then
 * LoginUseCase's own fields in declaration order. The account service provider feeds two slots,
 * the base class's and LoginUseCase's own sAccount, with a separate get() call for each.
 */
package jp.ne.torletor.roller.model.impl.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApplication> appProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<RollerApiService> sApiProvider;

  private final Provider<IAwsService> sAwsProvider;

  public LoginUseCase_Factory(Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApplication> appProvider, Provider<IDeviceService> sDeviceProvider,
      Provider<ILocationService> sLocationProvider, Provider<RollerApiService> sApiProvider,
      Provider<IAwsService> sAwsProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.appProvider = appProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sLocationProvider = sLocationProvider;
    this.sApiProvider = sApiProvider;
    this.sAwsProvider = sAwsProvider;
  }

  @Override
  public LoginUseCase get() {
    // Every get() builds a new object; this factory caches nothing.
    LoginUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    LoginUseCase_MembersInjector.injectApp(instance, appProvider.get());
    // sAccountProvider.get() runs a second time here, so with an unscoped provider the subclass
    // field may hold a different IAccountService instance than the base class.
    LoginUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    LoginUseCase_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    LoginUseCase_MembersInjector.injectSLocation(instance, sLocationProvider.get());
    LoginUseCase_MembersInjector.injectSApi(instance, sApiProvider.get());
    LoginUseCase_MembersInjector.injectSAws(instance, sAwsProvider.get());
    return instance;
  }

  public static LoginUseCase_Factory create(Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApplication> appProvider, Provider<IDeviceService> sDeviceProvider,
      Provider<ILocationService> sLocationProvider, Provider<RollerApiService> sApiProvider,
      Provider<IAwsService> sAwsProvider) {
    // create only stores the seven providers; none of them is called until get().
    return new LoginUseCase_Factory(sAccountProvider, globalPropertiesProvider, appProvider, sDeviceProvider, sLocationProvider, sApiProvider, sAwsProvider);
  }

  public static LoginUseCase newInstance() {
    // Returns an object whose injected fields are all still null; it must be injected before any
    // use-case method runs.
    return new LoginUseCase();
  }
}
