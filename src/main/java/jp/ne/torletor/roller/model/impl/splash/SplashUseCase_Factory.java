/*
 * Builds a ready-to-use SplashUseCase. get calls the no-argument constructor, then sets the
 * base-class fields (account service, global properties), then this class's own fields (account
 * service again, device service). Each get call asks the providers afresh, so the account service
 * is requested twice per instance.
 */
package jp.ne.torletor.roller.model.impl.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class SplashUseCase_Factory implements Factory<SplashUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  public SplashUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
  }

  @Override
  public SplashUseCase get() {
    SplashUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // SplashUseCase has its own account-service field, separate from the one set just above;
    // canSkipAuthorize and initializeGlobalProperties read this one.
    SplashUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    SplashUseCase_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    return instance;
  }

  public static SplashUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    return new SplashUseCase_Factory(sAccountProvider, globalPropertiesProvider, sDeviceProvider);
  }

  /**
   * Returns an instance whose injected fields are still unset, so calling its methods directly
   * would fail on the null services.
   */
  public static SplashUseCase newInstance() {
    return new SplashUseCase();
  }
}
