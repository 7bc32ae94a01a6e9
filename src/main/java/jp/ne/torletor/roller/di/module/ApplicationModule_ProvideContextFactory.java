package jp.ne.torletor.roller.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory delegating to ApplicationModule.provideContext; the binding is unscoped.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  /**
   * Not checked for null here; a null module fails only when get is called.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Asks the module again on every call; nothing here caches the context.
    return provideContext(module);
  }

  /**
   * Returns a new factory on every call.
   */
  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  /**
   * Throws a NullPointerException with the message below when the module gives null.
   */
  public static Context provideContext(ApplicationModule instance) {
    // A null context from the module is rejected here.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
