/*
 * Builds DeviceService instances for dependency injection. get constructs one and sets every
 * injected field; the single RollerApiService provider fills both the base-class API service and
 * sApi, calling get on it once for each. The IAwsService provider is wrapped in DoubleCheck.lazy,
 * so the service is only resolved when DeviceService first calls get on it, and that value is then
 * reused. newInstance constructs without setting any field.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;

public final class DeviceService_Factory implements Factory<DeviceService> {
  private final Provider<RollerApiService> apiServiceAndSApiProvider;

  private final Provider<RollerApplication> appProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IAwsService> sAwsLazyProvider;

  public DeviceService_Factory(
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

  @Override
  public DeviceService get() {
    DeviceService instance = new DeviceService();
    // get is called here and again for sApi; whether both calls return one instance depends on how
    // the provider is scoped.
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceAndSApiProvider.get());
    DeviceService_MembersInjector.injectApp(instance, appProvider.get());
    DeviceService_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    DeviceService_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    DeviceService_MembersInjector.injectSApi(instance, apiServiceAndSApiProvider.get());
    // A new Lazy wraps the provider for each instance built, so the cached IAwsService is per
    // DeviceService.
    DeviceService_MembersInjector.injectSAwsLazy(instance, DoubleCheck.lazy(sAwsLazyProvider));
    return instance;
  }

  public static DeviceService_Factory create(
      Provider<RollerApiService> apiServiceAndSApiProvider,
      Provider<RollerApplication> appProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IAwsService> sAwsLazyProvider) {
    return new DeviceService_Factory(apiServiceAndSApiProvider, appProvider, globalPropertiesProvider, sAccountProvider, sAwsLazyProvider);
  }

  public static DeviceService newInstance() {
    return new DeviceService();
  }
}
