/*
 * Dagger factory for GlobalProperties: it holds providers for the ObjectTransporter and the
 * IAccountService and calls each one once per get to construct the object. get builds a new object
 * on every call, so the single-instance behaviour of @Singleton has to come from whatever wraps
 * this factory. create builds a factory from providers, and newInstance takes the two dependencies
 * directly.
 */
package jp.ne.torletor.roller;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.service.interfaces.IAccountService;

public final class GlobalProperties_Factory implements Factory<GlobalProperties> {
  private final Provider<ObjectTransporter> transporterProvider;

  private final Provider<IAccountService> accountServiceProvider;

  public GlobalProperties_Factory(
      Provider<ObjectTransporter> transporterProvider,
      Provider<IAccountService> accountServiceProvider) {
    this.transporterProvider = transporterProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public GlobalProperties get() {
    return new GlobalProperties(transporterProvider.get(), accountServiceProvider.get());
  }

  public static GlobalProperties_Factory create(
      Provider<ObjectTransporter> transporterProvider,
      Provider<IAccountService> accountServiceProvider) {
    return new GlobalProperties_Factory(transporterProvider, accountServiceProvider);
  }

  public static GlobalProperties newInstance(
      ObjectTransporter transporter, IAccountService account) {
    return new GlobalProperties(transporter, account);
  }
}
