/*
 * Injects dependencies into a SplashUseCase that already exists, for instances not built by the
 * factory. injectMembers fills the base-class fields first and then this class's own fields,
 * pulling a separate provider value for each of the two account-service fields. The static setters
 * each assign one field, and the factory calls the same setters, so both paths fill fields
 * identically.
 */
package jp.ne.torletor.roller.model.impl.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class SplashUseCase_MembersInjector implements MembersInjector<SplashUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  public SplashUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
  }

  public static MembersInjector<SplashUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    return new SplashUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sDeviceProvider);
  }

  @Override
  public void injectMembers(SplashUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // Without this call the subclass's account-service field stays null even though the base-class
    // one is set, and canSkipAuthorize would fail.
    injectSAccount(instance, sAccountProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
  }

  /**
   * Writes directly to the package-visible field, which is why this class sits in the same package
   * as SplashUseCase.
   */
  public static void injectSAccount(SplashUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSDevice(SplashUseCase instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }
}
