/*
 * Injects GlobalProperties and the account service into an existing RollerLifecycleObserver,
 * keeping one provider per field; RollerLifecycleObserver_Factory also calls the static setters
 * right after construction.
 */
package jp.ne.torletor.roller;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class RollerLifecycleObserver_MembersInjector implements MembersInjector<RollerLifecycleObserver> {
  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IAccountService> sAccountProvider;

  public RollerLifecycleObserver_MembersInjector(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider) {
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sAccountProvider = sAccountProvider;
  }

  public static MembersInjector<RollerLifecycleObserver> create(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider) {
    return new RollerLifecycleObserver_MembersInjector(globalPropertiesProvider, sAccountProvider);
  }

  @Override
  public void injectMembers(RollerLifecycleObserver instance) {
    // Both providers are read on every call, and globalProperties is set before sAccount; neither
    // value is checked for null here.
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSAccount(instance, sAccountProvider.get());
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the
   * observer's package.
   */
  public static void injectGlobalProperties(RollerLifecycleObserver instance,
      GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectSAccount(RollerLifecycleObserver instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }
}
