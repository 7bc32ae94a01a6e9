/*
 * Injects dependencies into a LocationTextUseCase that already exists, in the same order as the
 * factory: account service and global properties through BaseUseCase_MembersInjector, then the API
 * service. The static injectApiService is also called by LocationTextUseCase_Factory, so both
 * creation paths write the field in one place.
 */
package jp.ne.torletor.roller.model.impl.location;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class LocationTextUseCase_MembersInjector implements MembersInjector<LocationTextUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  public LocationTextUseCase_MembersInjector(Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<LocationTextUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider) {
    return new LocationTextUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, apiServiceProvider);
  }

  @Override
  public void injectMembers(LocationTextUseCase instance) {
    // Each provider is asked for a value on every injectMembers call, so injecting the same object
    // twice may replace its fields with new instances.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(LocationTextUseCase instance, RollerApiService apiService) {
    // This direct field write compiles only because apiService has package access and this class
    // shares LocationTextUseCase's package; fetchLocationTexts calls it, so it must be set first.
    instance.apiService = apiService;
  }
}
