/*
 * Dagger factory that builds a fully injected LocationTextUseCase. It holds one provider per
 * dependency, and get() creates the object through the no-argument constructor. It then fills the
 * two BaseUseCase members before the class's own apiService, using the static setters of the two
 * members injectors.
 */
package jp.ne.torletor.roller.model.impl.location;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class LocationTextUseCase_Factory implements Factory<LocationTextUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  public LocationTextUseCase_Factory(Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public LocationTextUseCase get() {
    // newInstance does no injection, so the object's fields are set only by the three calls below;
    // each get() builds a fresh object and asks each provider for one value.
    LocationTextUseCase instance = newInstance();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    LocationTextUseCase_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  public static LocationTextUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider) {
    // create only wraps the providers; no dependency is fetched until get() is called.
    return new LocationTextUseCase_Factory(sAccountProvider, globalPropertiesProvider, apiServiceProvider);
  }

  public static LocationTextUseCase newInstance() {
    return new LocationTextUseCase();
  }
}
