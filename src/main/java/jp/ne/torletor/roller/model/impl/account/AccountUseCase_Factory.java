/*
 * Builds AccountUseCase instances for the dependency graph. get() calls the no-argument
 * constructor, then sets the base fields and this class's own fields through the static setters of
 * the two members injectors. The account provider is asked twice per instance, once for the hidden
 * base field and once for the subclass field. So the two fields hold the same object only if that
 * provider returns the same one each time.
 */
package jp.ne.torletor.roller.model.impl.account;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class AccountUseCase_Factory implements Factory<AccountUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<IDeviceService> sDeviceProvider;
  private final Provider<IEventService> sEventProvider;

  public AccountUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sEventProvider = sEventProvider;
  }

  @Override
  public AccountUseCase get() {
    AccountUseCase instance = new AccountUseCase();
    // Fields are assigned after construction, so the constructor body cannot use any of these
    // services.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // The three subclass fields follow the base ones; the account service is fetched here a second
    // time.
    AccountUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    AccountUseCase_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    AccountUseCase_MembersInjector.injectSEvent(instance, sEventProvider.get());
    return instance;
  }

  public static AccountUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider) {
    return new AccountUseCase_Factory(sAccountProvider, globalPropertiesProvider, sDeviceProvider, sEventProvider);
  }

  /**
   * Returns an instance with no fields set; a caller must inject its members before calling any
   * method.
   */
  public static AccountUseCase newInstance() {
    return new AccountUseCase();
  }
}
