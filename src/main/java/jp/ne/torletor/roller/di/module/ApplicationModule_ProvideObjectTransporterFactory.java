/*
 * Dagger factory that asks the stored ApplicationModule for an ObjectTransporter on each get() and
 * rejects a null result.
 */
package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.ne.torletor.roller.ObjectTransporter;

public final class ApplicationModule_ProvideObjectTransporterFactory
  implements Factory<ObjectTransporter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideObjectTransporterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ObjectTransporter get() {
    // Each call constructs a new ObjectTransporter through the module; reuse comes only from the
    // @Singleton scope on this binding.
    return provideObjectTransporter(module);
  }

  public static ApplicationModule_ProvideObjectTransporterFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideObjectTransporterFactory(module);
  }

  public static ObjectTransporter provideObjectTransporter(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideObjectTransporter(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
