/*
 * Injects every field of an AccountUseCase that already exists, covering both the fields it
 * inherits from BaseUseCase and the ones it declares. injectMembers hands the base fields to
 * BaseUseCase_MembersInjector's static setters, then sets the three subclass fields with its own
 * setters. AccountUseCase_Factory calls those same static setters. Four providers are held, one
 * per distinct service type.
 */
package jp.ne.torletor.roller.model.impl.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class AccountUseCase_MembersInjector implements MembersInjector<AccountUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<IDeviceService> sDeviceProvider;
  private final Provider<IEventService> sEventProvider;

  public AccountUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sEventProvider = sEventProvider;
  }

  public static MembersInjector<AccountUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider) {
    return new AccountUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sDeviceProvider, sEventProvider);
  }

  @Override
  public void injectMembers(AccountUseCase instance) {
    // The account provider is read here and again for the subclass field below, giving two
    // separate get() calls.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
    injectSEvent(instance, sEventProvider.get());
  }

  /**
   * Writes the package-private field directly, which compiles only because this class shares
   * AccountUseCase's package.
   */
  public static void injectSAccount(AccountUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSDevice(AccountUseCase instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }

  public static void injectSEvent(AccountUseCase instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
