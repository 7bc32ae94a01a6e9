/*
 * Fills the injected fields of an existing OrganizationService. injectMembers reads each provider
 * once, passing the API service to the superclass's injector and GlobalProperties to the static
 * setter. The factory uses the same setter, so injecting into an existing object and building a
 * new one set the field the same way.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;

public final class OrganizationService_MembersInjector implements MembersInjector<OrganizationService> {
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;

  public OrganizationService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  public static MembersInjector<OrganizationService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new OrganizationService_MembersInjector(apiServiceProvider, globalPropertiesProvider);
  }

  @Override
  public void injectMembers(OrganizationService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  /**
   * Writes the package-private field directly, which is possible only because this class is in
   * OrganizationService's package.
   */
  public static void injectGlobalProperties(OrganizationService instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }
}
