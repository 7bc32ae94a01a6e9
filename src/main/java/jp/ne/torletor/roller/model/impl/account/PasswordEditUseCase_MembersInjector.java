/*
 * Injects an existing PasswordEditUseCase with the base class's account service and global
 * properties, both delegated to BaseUseCase_MembersInjector, and with its own API service. It
 * holds three providers even though the subclass adds only one field, because the two inherited
 * fields need providers too.
 */
package jp.ne.torletor.roller.model.impl.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class PasswordEditUseCase_MembersInjector implements MembersInjector<PasswordEditUseCase> {
  /**
   * Feeds only the inherited BaseUseCase field, since the subclass has no account field of its
   * own.
   */
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> sApiProvider;

  public PasswordEditUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sApiProvider = sApiProvider;
  }

  public static MembersInjector<PasswordEditUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> sApiProvider) {
    return new PasswordEditUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sApiProvider);
  }

  @Override
  public void injectMembers(PasswordEditUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // Set after the base fields; no field is left null as long as every provider returns a value.
    injectSApi(instance, sApiProvider.get());
  }

  public static void injectSApi(PasswordEditUseCase instance, RollerApiService sApi) {
    instance.sApi = sApi;
  }
}
