/*
 * Dagger factory for OrganizationListUseCase: it keeps providers for the account service, global
 * properties, API service and concrete OrganizationService. Each get() builds a new instance,
 * injects the BaseUseCase fields first and then the class's own through
 * OrganizationListUseCase_MembersInjector's static helpers.
 */
package jp.ne.torletor.roller.model.impl.organization;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.impl.OrganizationService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class OrganizationListUseCase_Factory implements Factory<OrganizationListUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<OrganizationService> sOrganizationProvider;

  public OrganizationListUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<OrganizationService> sOrganizationProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sOrganizationProvider = sOrganizationProvider;
  }

  /**
   * Providers are asked on every call, so repeated get() calls give distinct instances whose
   * services depend on the providers' scoping.
   */
  @Override
  public OrganizationListUseCase get() {
    OrganizationListUseCase instance = new OrganizationListUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    OrganizationListUseCase_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    OrganizationListUseCase_MembersInjector.injectSOrganization(instance, sOrganizationProvider.get());
    return instance;
  }

  /**
   * Static wiring entry point that stores the four providers without resolving any of them.
   */
  public static OrganizationListUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<OrganizationService> sOrganizationProvider) {
    return new OrganizationListUseCase_Factory(sAccountProvider, globalPropertiesProvider, apiServiceProvider, sOrganizationProvider);
  }

  /** Proxies {@link OrganizationListUseCase#OrganizationListUseCase()}. */
  public static OrganizationListUseCase newInstance() {
    // The returned instance has null service fields until injected, so its methods cannot be
    // called straight away.
    return new OrganizationListUseCase();
  }
}
