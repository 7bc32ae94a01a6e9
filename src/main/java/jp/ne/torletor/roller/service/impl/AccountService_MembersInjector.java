/*
 * Sets AccountService's injected fields. The RollerApiService goes both into the field inherited
 * from AbstractRollerService and into AccountService's own apiService field. The IDeviceService
 * provider itself is stored, not an instance, so the service resolves it later.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class AccountService_MembersInjector implements MembersInjector<AccountService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IDeviceService> pDeviceServiceProvider;

  public AccountService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IDeviceService> pDeviceServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.pDeviceServiceProvider = pDeviceServiceProvider;
  }

  public static MembersInjector<AccountService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IDeviceService> pDeviceServiceProvider) {
    return new AccountService_MembersInjector(apiServiceProvider, pDeviceServiceProvider);
  }

  @Override
  public void injectMembers(AccountService instance) {
    // The base-class field is set first, then the subclass's own fields.
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
      injectApiService(instance, apiServiceProvider.get());
      // Passes the provider without calling get, to match the Provider-typed field.
      injectPDeviceService(instance, pDeviceServiceProvider);
  }

  public static void injectApiService(AccountService instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectPDeviceService(AccountService instance,
      Provider<IDeviceService> pDeviceService) {
    instance.pDeviceService = pDeviceService;
  }
}
