package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.ne.torletor.roller.RollerApplication;

/**
 * Factory delegating to ApplicationModule.provideApplication, which hands back the application
 * object the module was built with.
 */
public final class ApplicationModule_ProvideApplicationFactory
  implements Factory<RollerApplication> {
  /**
   * Not checked for null here; a null module fails only when get is called.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RollerApplication get() {
    // Unscoped; the same object comes back only because the module stores it.
    return provideApplication(module);
  }

  /**
   * Returns a new factory on every call.
   */
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  /**
   * Static so the provision can be called without a factory instance. A null value throws a
   * NullPointerException with the message below.
   */
  public static RollerApplication provideApplication(ApplicationModule instance) {
    // Null from the module is rejected here.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
