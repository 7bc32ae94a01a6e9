/*
 * Builds OrganizationService instances for dependency injection. get() constructs the service,
 * then sets the inherited API service and the GlobalProperties field from their providers, reading
 * each once per call. Every get() returns a new instance.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;

public final class OrganizationService_Factory implements Factory<OrganizationService> {
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;

  public OrganizationService_Factory(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  @Override
  public OrganizationService get() {
    OrganizationService instance = new OrganizationService();
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    // GlobalProperties must be set before fetchUserOrganizations runs, because it supplies the
    // request's auth account.
    OrganizationService_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    return instance;
  }

  public static OrganizationService_Factory create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new OrganizationService_Factory(apiServiceProvider, globalPropertiesProvider);
  }

  /**
   * No fields are set on this instance; it needs injection before it can query the API or read the
   * account.
   */
  public static OrganizationService newInstance() {
    return new OrganizationService();
  }
}
