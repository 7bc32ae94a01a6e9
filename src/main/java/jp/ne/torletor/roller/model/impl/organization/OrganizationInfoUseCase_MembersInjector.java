/*
 * Injects dependencies into an already created OrganizationInfoUseCase. injectMembers fills the
 * base-class fields through BaseUseCase_MembersInjector, then assigns the API, organization and
 * location services directly. The static per-field helpers are what
 * OrganizationInfoUseCase_Factory uses after constructing an instance itself.
 */
package jp.ne.torletor.roller.model.impl.organization;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public final class OrganizationInfoUseCase_MembersInjector implements MembersInjector<OrganizationInfoUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<IOrganizationService> sOrganizationProvider;
  private final Provider<ILocationService> sLocationProvider;

  public OrganizationInfoUseCase_MembersInjector(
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

  public static MembersInjector<OrganizationInfoUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<ILocationService> sLocationProvider) {
    return new OrganizationInfoUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, apiServiceProvider, sOrganizationProvider, sLocationProvider);
  }

  /**
   * Base fields are set before this class's own; providers are resolved again on each call, so
   * re-injecting may replace earlier objects.
   */
  @Override
  public void injectMembers(OrganizationInfoUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    instance.apiService = apiServiceProvider.get();
    instance.sOrganization = sOrganizationProvider.get();
    instance.sLocation = sLocationProvider.get();
  }

  /**
   * Direct field write that works only because this class shares the package of
   * OrganizationInfoUseCase, whose fields are package-private.
   */
  public static void injectApiService(OrganizationInfoUseCase instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Same direct-write pattern for the organization service used to remove a left organization
   * locally.
   */
  public static void injectSOrganization(OrganizationInfoUseCase instance, IOrganizationService sOrganization) {
    instance.sOrganization = sOrganization;
  }

  /**
   * Same direct-write pattern for the location service that leaveOrganization calls before its
   * request.
   */
  public static void injectSLocation(OrganizationInfoUseCase instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }
}
