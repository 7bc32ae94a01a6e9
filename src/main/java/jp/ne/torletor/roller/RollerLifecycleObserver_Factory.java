/*
 * Builds a RollerLifecycleObserver for the injector by calling its empty constructor and then
 * filling its two fields through the static setters of RollerLifecycleObserver_MembersInjector.
 */
package jp.ne.torletor.roller;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class RollerLifecycleObserver_Factory implements Factory<RollerLifecycleObserver> {
  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IAccountService> sAccountProvider;

  public RollerLifecycleObserver_Factory(Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider) {
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sAccountProvider = sAccountProvider;
  }

  @Override
  public RollerLifecycleObserver get() {
    // The fields are set after construction because the observer receives them by field injection,
    // not through its constructor; each get call yields a new observer and fresh provider lookups.
    RollerLifecycleObserver instance = newInstance();
    RollerLifecycleObserver_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    RollerLifecycleObserver_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    return instance;
  }

  public static RollerLifecycleObserver_Factory create(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IAccountService> sAccountProvider) {
    return new RollerLifecycleObserver_Factory(globalPropertiesProvider, sAccountProvider);
  }

  /**
   * newInstance skips injection, so globalProperties and sAccount stay null until they are set.
   */
  public static RollerLifecycleObserver newInstance() {
    return new RollerLifecycleObserver();
  }
}
