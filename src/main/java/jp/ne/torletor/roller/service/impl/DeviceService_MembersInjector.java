/*
 * Sets DeviceService's injected fields on an instance that already exists, in the same order as
 * DeviceService_Factory. One RollerApiService provider feeds both the base-class API service and
 * sApi, and the IAwsService provider is wrapped in DoubleCheck.lazy so that service is resolved on
 * first use and reused after. The static setters assign the fields directly, which requires them
 * to be non-private, and DeviceService_Factory calls the same setters.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;

public final class DeviceService_MembersInjector implements MembersInjector<DeviceService> {
  private final Provider<RollerApiService> apiServiceAndSApiProvider;

  private final Provider<RollerApplication> appProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IAwsService> sAwsLazyProvider;

  public DeviceService_MembersInjector(
      Provider<RollerApiService> apiServiceAndSApiProvider,
      Provider<RollerApplication> appProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IAwsService> sAwsLazyProvider) {
    this.apiServiceAndSApiProvider = apiServiceAndSApiProvider;
    this.appProvider = appProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sAccountProvider = sAccountProvider;
    this.sAwsLazyProvider = sAwsLazyProvider;
  }

  public static MembersInjector<DeviceService> create(
      Provider<RollerApiService> apiServiceAndSApiProvider,
      Provider<RollerApplication> appProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IAwsService> sAwsLazyProvider) {
    return new DeviceService_MembersInjector(apiServiceAndSApiProvider, appProvider, globalPropertiesProvider, sAccountProvider, sAwsLazyProvider);
  }

  @Override
  public void injectMembers(DeviceService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceAndSApiProvider.get());
    injectApp(instance, appProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    // Second get on the same provider that supplied the base-class API service above.
    injectSApi(instance, apiServiceAndSApiProvider.get());
    // Each injection wraps the provider in a fresh Lazy, so the cached IAwsService belongs to this
    // one instance.
    injectSAwsLazy(instance, DoubleCheck.lazy(sAwsLazyProvider));
  }

  public static void injectApp(DeviceService instance, RollerApplication app) {
    instance.app = app;
  }

  public static void injectGlobalProperties(DeviceService instance,
      GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectSAccount(DeviceService instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSApi(DeviceService instance, RollerApiService sApi) {
    instance.sApi = sApi;
  }

  /**
   * Stores the Lazy itself; nothing is resolved until DeviceService calls get on it.
   */
  public static void injectSAwsLazy(DeviceService instance,
      Lazy<IAwsService> sAwsLazy) {
    instance.sAwsLazy = sAwsLazy;
  }
}
