/*
 * Dagger module that supplies the two Retrofit-based API clients, each created by a
 * RetrofitServiceGenerator factory method; @Singleton means a singleton-scoped component builds
 * each client once and reuses it.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import jp.ne.torletor.roller.api.GoogleService;
import jp.ne.torletor.roller.api.RetrofitServiceGenerator;
import jp.ne.torletor.roller.api.RollerApiService;

/**
 * API関連Module
 */
@Module
public class ApiModule {
    /**
     * ROLLERのAPIを利用するサービスを取得する
     *
     * @return RetrofitServiceGeneratorで生成したROLLERのAPIサービス
     */
    @Provides
    @Singleton
    RollerApiService provideApiService() {
        // A null return here is rejected by the matching factory's checkNotNull.
        return RetrofitServiceGenerator.createService();
    }

    /**
     * Googleのサービスを利用する
     *
     * @return Googleの外部サービスを利用するための実装
     */
    @Provides
    @Singleton
    GoogleService provideGoogleService() {
        return RetrofitServiceGenerator.createGoogleService();
    }
}
