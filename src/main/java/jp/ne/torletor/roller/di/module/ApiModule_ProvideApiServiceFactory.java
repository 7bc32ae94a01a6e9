/*
 * Dagger factory that holds an ApiModule and, on each get(), calls its provideApiService through
 * the static helper below, which turns a null result into an error.
 */
package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.ne.torletor.roller.api.RollerApiService;

public final class ApiModule_ProvideApiServiceFactory
  implements Factory<RollerApiService> {
  private final ApiModule module;

  public ApiModule_ProvideApiServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RollerApiService get() {
    return provideApiService(module);
  }

  public static ApiModule_ProvideApiServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideApiServiceFactory(module);
  }

  public static RollerApiService provideApiService(ApiModule instance) {
    // checkNotNull throws NullPointerException with this message when the module method returns
    // null.
    return Preconditions.checkNotNull(instance.provideApiService(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
