/*
 * Sets the injected fields on an existing MemoService. injectMembers reads each provider once,
 * writing the API service through the superclass's injector and GlobalProperties through the
 * static setter below. MemoService_Factory calls that same setter, so both creation paths fill the
 * field the same way.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;

public final class MemoService_MembersInjector implements MembersInjector<MemoService> {
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;

  public MemoService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  public static MembersInjector<MemoService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new MemoService_MembersInjector(apiServiceProvider, globalPropertiesProvider);
  }

  @Override
  public void injectMembers(MemoService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  /**
   * Assigns the package-private field directly, which relies on this class sharing MemoService's
   * package.
   */
  public static void injectGlobalProperties(MemoService instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }
}
