package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.ObjectTransporter;
import jp.ne.torletor.roller.service.interfaces.IAccountService;

/**
 * Dagger factory that creates GlobalProperties by passing an ObjectTransporter and an
 * IAccountService, each taken from its provider, into ApplicationModule.provideGlobalProperties.
 * The static helper can also be called directly with ready-made arguments.
 */
public final class ApplicationModule_ProvideGlobalPropertiesFactory
  implements Factory<GlobalProperties> {
  private final ApplicationModule module;

  private final Provider<ObjectTransporter> transporterProvider;

  /**
   * Supplies the IAccountService binding, which ServiceModule maps to AccountService.
   */
  private final Provider<IAccountService> accountServiceProvider;

  public ApplicationModule_ProvideGlobalPropertiesFactory(ApplicationModule module,
      Provider<ObjectTransporter> transporterProvider,
      Provider<IAccountService> accountServiceProvider) {
    this.module = module;
    this.transporterProvider = transporterProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public GlobalProperties get() {
    // Arguments are evaluated left to right, so the transporter is obtained before the account
    // service; both are resolved again on every get().
    return provideGlobalProperties(module, transporterProvider.get(), accountServiceProvider.get());
  }

  public static ApplicationModule_ProvideGlobalPropertiesFactory create(ApplicationModule module,
      Provider<ObjectTransporter> transporterProvider,
      Provider<IAccountService> accountServiceProvider) {
    return new ApplicationModule_ProvideGlobalPropertiesFactory(
        module, transporterProvider, accountServiceProvider);
  }

  public static GlobalProperties provideGlobalProperties(ApplicationModule instance,
      ObjectTransporter t, IAccountService service) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGlobalProperties(t, service), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
