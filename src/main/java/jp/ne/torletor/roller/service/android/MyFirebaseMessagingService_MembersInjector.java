/*
 * Fills the four injected fields of MyFirebaseMessagingService from providers. injectMembers takes
 * one value from each provider, in a fixed order, and assigns it straight to the matching
 * package-visible field. The static per-field methods allow each assignment to be made on its own,
 * and create is a factory that does the same as the constructor.
 */
package jp.ne.torletor.roller.service.android;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IAwsService> sAwsProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<IDeviceService> sDeviceProvider,
      Provider<IAwsService> sAwsProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.sDeviceProvider = sDeviceProvider;
    this.sAwsProvider = sAwsProvider;
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<IDeviceService> sDeviceProvider,
      Provider<IAwsService> sAwsProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new MyFirebaseMessagingService_MembersInjector(
        sDeviceProvider, sAwsProvider, sAccountProvider, globalPropertiesProvider);
  }

  /**
   * Each call asks every provider again, so whether the service shares instances with the rest of
   * the app depends on how those bindings are scoped.
   */
  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    injectSDevice(instance, sDeviceProvider.get());
    injectSAws(instance, sAwsProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  /**
   * Assigns the field directly; this works only because the field is package-private and both
   * classes are in the same package.
   */
  public static void injectSDevice(MyFirebaseMessagingService instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }

  public static void injectSAws(MyFirebaseMessagingService instance, IAwsService sAws) {
    instance.sAws = sAws;
  }

  public static void injectSAccount(MyFirebaseMessagingService instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectGlobalProperties(
      MyFirebaseMessagingService instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }
}
