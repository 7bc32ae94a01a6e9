/*
 * Dagger factory that returns the RollerEventBus created by
 * ApplicationModule.provideRollerEventBusHolder, failing with NullPointerException if that method
 * returns null.
 */
package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.ne.torletor.roller.RollerEventBus;

public final class ApplicationModule_ProvideRollerEventBusHolderFactory
  implements Factory<RollerEventBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRollerEventBusHolderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RollerEventBus get() {
    // The module method creates a new bus per call, so publishers and subscribers share one bus
    // only through the singleton scope on the binding.
    return provideRollerEventBusHolder(module);
  }

  public static ApplicationModule_ProvideRollerEventBusHolderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideRollerEventBusHolderFactory(module);
  }

  public static RollerEventBus provideRollerEventBusHolder(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRollerEventBusHolder(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
