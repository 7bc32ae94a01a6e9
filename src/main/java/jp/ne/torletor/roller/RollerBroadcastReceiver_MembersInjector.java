/*
 * Fills the three service fields of a RollerBroadcastReceiver from providers: the constructor or
 * create keeps one provider per field, and injectMembers asks each provider for a value and hands
 * it to the matching static setter.
 */
package jp.ne.torletor.roller;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class RollerBroadcastReceiver_MembersInjector implements MembersInjector<RollerBroadcastReceiver> {
  private final Provider<IAwsService> sAwsProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IAccountService> sAccountProvider;

  public RollerBroadcastReceiver_MembersInjector(Provider<IAwsService> sAwsProvider,
      Provider<IDeviceService> sDeviceProvider, Provider<IAccountService> sAccountProvider) {
    this.sAwsProvider = sAwsProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sAccountProvider = sAccountProvider;
  }

  public static MembersInjector<RollerBroadcastReceiver> create(
      Provider<IAwsService> sAwsProvider, Provider<IDeviceService> sDeviceProvider,
      Provider<IAccountService> sAccountProvider) {
    return new RollerBroadcastReceiver_MembersInjector(sAwsProvider, sDeviceProvider, sAccountProvider);
  }

  @Override
  public void injectMembers(RollerBroadcastReceiver instance) {
    // Each provider is queried again on every call, so whether receivers share service instances
    // depends on how those providers were bound; the fields are set in the order aws, device,
    // account.
    injectSAws(instance, sAwsProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
    injectSAccount(instance, sAccountProvider.get());
  }

  /**
   * The static setters write the field directly and need no injector instance, so code that
   * already holds a value can call them alone.
   */
  public static void injectSAws(RollerBroadcastReceiver instance, IAwsService sAws) {
    instance.sAws = sAws;
  }

  public static void injectSDevice(RollerBroadcastReceiver instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }

  public static void injectSAccount(RollerBroadcastReceiver instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }
}
