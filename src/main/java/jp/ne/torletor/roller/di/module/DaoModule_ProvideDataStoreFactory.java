/*
 * Dagger factory that fetches a Realm through DaoModule.provideDataStore on every get(), with no
 * scope and no caching, and throws if the result is null.
 */
package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class DaoModule_ProvideDataStoreFactory implements Factory<Realm> {
  private final DaoModule module;

  public DaoModule_ProvideDataStoreFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public Realm get() {
    return provideDataStore(module);
  }

  public static DaoModule_ProvideDataStoreFactory create(DaoModule module) {
    return new DaoModule_ProvideDataStoreFactory(module);
  }

  public static Realm provideDataStore(DaoModule instance) {
    // checkNotNull throws NullPointerException with this message when DataStore.get() gives null.
    return Preconditions.checkNotNull(instance.provideDataStore(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
