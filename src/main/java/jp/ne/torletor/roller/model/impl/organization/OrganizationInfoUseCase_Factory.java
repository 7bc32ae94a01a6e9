/*
 * Dagger factory for OrganizationInfoUseCase holding five providers: two for BaseUseCase fields
 * and three for this class's API, organization and location services. get() builds a new instance
 * and injects base fields before the class's own, using the static helpers of
 * OrganizationInfoUseCase_MembersInjector. create() and newInstance() are static entry points; the
 * second bypasses injection.
 */
package jp.ne.torletor.roller.model.impl.organization;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public final class OrganizationInfoUseCase_Factory implements Factory<OrganizationInfoUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<IOrganizationService> sOrganizationProvider;
  private final Provider<ILocationService> sLocationProvider;

  public OrganizationInfoUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<ILocationService> sLocationProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sOrganizationProvider = sOrganizationProvider;
    this.sLocationProvider = sLocationProvider;
  }

  /**
   * Every provider is resolved anew on each call, so whether the services are shared depends on
   * the providers, not on this factory.
   */
  @Override
  public OrganizationInfoUseCase get() {
    OrganizationInfoUseCase instance = new OrganizationInfoUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // These three calls set package-private fields; the location service must be present before
    // leaveOrganization runs, since that method calls it first.
    OrganizationInfoUseCase_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    OrganizationInfoUseCase_MembersInjector.injectSOrganization(instance, sOrganizationProvider.get());
    OrganizationInfoUseCase_MembersInjector.injectSLocation(instance, sLocationProvider.get());
    return instance;
  }

  /**
   * Only captures the providers; nothing is resolved until get() is called.
   */
  public static OrganizationInfoUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<ILocationService> sLocationProvider) {
    return new OrganizationInfoUseCase_Factory(sAccountProvider, globalPropertiesProvider, apiServiceProvider, sOrganizationProvider, sLocationProvider);
  }

  /** Proxies {@link OrganizationInfoUseCase#OrganizationInfoUseCase()}. */
  public static OrganizationInfoUseCase newInstance() {
    // Returns an uninjected instance whose service fields are null until a MembersInjector fills
    // them.
    return new OrganizationInfoUseCase();
  }
}
