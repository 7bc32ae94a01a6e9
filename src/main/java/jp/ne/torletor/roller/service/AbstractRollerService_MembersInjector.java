/*
 * Dagger members injector for AbstractRollerService. On each call, injectMembers takes a
 * RollerApiService from the provider and writes it into the package-visible apiService field
 * through injectApiService, which can also be called on its own. create is a static factory that
 * does the same as the constructor.
 */
package jp.ne.torletor.roller.service;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;

public final class AbstractRollerService_MembersInjector
    implements MembersInjector<AbstractRollerService> {
  private final Provider<RollerApiService> apiServiceProvider;

  public AbstractRollerService_MembersInjector(Provider<RollerApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<AbstractRollerService> create(
      Provider<RollerApiService> apiServiceProvider) {
    return new AbstractRollerService_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(AbstractRollerService instance) {
    injectApiService(instance, apiServiceProvider.get());
  }

  public static void injectApiService(AbstractRollerService instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }
}
