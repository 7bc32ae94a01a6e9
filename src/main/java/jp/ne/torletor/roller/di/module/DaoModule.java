/*
 * Dagger module that supplies a Realm from DataStore.get(); the binding is unscoped, so every
 * injection calls DataStore.get() again.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import jp.ne.torletor.roller.db.DataStore;

/**
 * データストレージに対するRepository群
 */
@Module
public class DaoModule {
    @Provides
    Realm provideDataStore() {
        return DataStore.get();
    }
}
