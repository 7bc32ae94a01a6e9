/*
 * Dagger factory that holds an ApiModule and, on each get(), calls its provideGoogleService
 * through the static helper below, which turns a null result into an error.
 */
package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.ne.torletor.roller.api.GoogleService;

public final class ApiModule_ProvideGoogleServiceFactory
  implements Factory<GoogleService> {
  private final ApiModule module;

  public ApiModule_ProvideGoogleServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GoogleService get() {
    return provideGoogleService(module);
  }

  public static ApiModule_ProvideGoogleServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideGoogleServiceFactory(module);
  }

  public static GoogleService provideGoogleService(ApiModule instance) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideGoogleService(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
