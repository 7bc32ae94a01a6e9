/*
 * Dagger factory for MemoUseCase: it holds one provider per injected dependency and builds a fully
 * injected instance on each get().
 */
package jp.ne.torletor.roller.model.impl.memo;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;

public final class MemoUseCase_Factory implements Factory<MemoUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<IMemoService> sMemoProvider;

  public MemoUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IMemoService> sMemoProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sMemoProvider = sMemoProvider;
  }

  @Override
  public MemoUseCase get() {
    // The base-class fields are injected first, then MemoUseCase's own; each get() asks every
    // provider again and returns a new instance.
    MemoUseCase instance = new MemoUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    MemoUseCase_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    MemoUseCase_MembersInjector.injectSMemo(instance, sMemoProvider.get());
    return instance;
  }

  /**
   * Static entry point for wiring the factory; it only stores the providers and resolves none of
   * them.
   */
  public static MemoUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IMemoService> sMemoProvider) {
    return new MemoUseCase_Factory(sAccountProvider, globalPropertiesProvider, apiServiceProvider, sMemoProvider);
  }

  /** Proxies {@link MemoUseCase#MemoUseCase()}. */
  public static MemoUseCase newInstance() {
    // Returns an instance with no fields injected; callers must inject the members themselves
    // before calling any use-case method.
    return new MemoUseCase();
  }
}
