/*
 * Fills the injectable fields of an existing OrganizationListUseCase from four Providers kept
 * since construction. injectMembers first sets the two fields that belong to BaseUseCase through
 * BaseUseCase_MembersInjector. It then assigns the class's own apiService and sOrganization
 * directly, so those fields must be reachable from this package. The static inject methods each
 * set one field from a value the caller passes, with no Provider involved.
 */
package jp.ne.torletor.roller.model.impl.organization;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.impl.OrganizationService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class OrganizationListUseCase_MembersInjector implements MembersInjector<OrganizationListUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<OrganizationService> sOrganizationProvider;

  public OrganizationListUseCase_MembersInjector(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider, Provider<RollerApiService> apiServiceProvider, Provider<OrganizationService> sOrganizationProvider) {  
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sOrganizationProvider = sOrganizationProvider;
  }

  public static MembersInjector<OrganizationListUseCase> create(Provider<IAccountService> sAccountProvider, Provider<GlobalProperties> globalPropertiesProvider, Provider<RollerApiService> apiServiceProvider, Provider<OrganizationService> sOrganizationProvider) {  
      return new OrganizationListUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, apiServiceProvider, sOrganizationProvider);
  }

  @Override
  public void injectMembers(OrganizationListUseCase instance) {  
    // Supertype fields are set before this class's own ones. Each Provider is asked once per call,
    // so a Provider that creates new objects gives every injected instance its own.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    instance.apiService = apiServiceProvider.get();
    instance.sOrganization = sOrganizationProvider.get();
  }

  /**
   * Sets only apiService, from an object the caller supplies; no Provider is consulted and the
   * other fields keep whatever they held.
   */
  public static void injectApiService(OrganizationListUseCase instance, RollerApiService apiService) {  
      instance.apiService = apiService;
  }

  public static void injectSOrganization(OrganizationListUseCase instance, OrganizationService sOrganization) {  
      instance.sOrganization = sOrganization;
  }

}
