/*
 * Fills the injected fields of an existing MemoUseCase, the account and global properties through
 * BaseUseCase's injector and the API and memo services directly. The static inject helpers let
 * MemoUseCase_Factory set single fields without building an injector.
 */
package jp.ne.torletor.roller.model.impl.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;

public final class MemoUseCase_MembersInjector implements MembersInjector<MemoUseCase> {
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<IMemoService> sMemoProvider;

  public MemoUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IMemoService> sMemoProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sMemoProvider = sMemoProvider;
  }

  public static MembersInjector<MemoUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IMemoService> sMemoProvider) {
    return new MemoUseCase_MembersInjector(
        sAccountProvider, globalPropertiesProvider, apiServiceProvider, sMemoProvider);
  }

  /**
   * Each provider is queried on every call, so injecting twice can assign different objects if the
   * providers are unscoped.
   */
  @Override
  public void injectMembers(MemoUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    instance.apiService = apiServiceProvider.get();
    instance.sMemo = sMemoProvider.get();
  }

  /**
   * Writes the package-private field directly, which is why this class must stay in the same
   * package as MemoUseCase.
   */
  public static void injectApiService(MemoUseCase instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSMemo(MemoUseCase instance, IMemoService sMemo) {
    instance.sMemo = sMemo;
  }
}
