/*
 * Builds MemoService instances for dependency injection. get() calls the no-argument constructor,
 * then sets the inherited API service and the GlobalProperties field from their providers, asking
 * each provider once per call. create wraps the two providers, while newInstance returns a service
 * with neither field set.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;

public final class MemoService_Factory implements Factory<MemoService> {
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;

  public MemoService_Factory(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  @Override
  public MemoService get() {
    MemoService instance = new MemoService();
    // The object stays incomplete until both fields are set; requests need the API service and
    // account lookups need GlobalProperties.
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    MemoService_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    return instance;
  }

  public static MemoService_Factory create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new MemoService_Factory(apiServiceProvider, globalPropertiesProvider);
  }

  public static MemoService newInstance() {
    return new MemoService();
  }
}
