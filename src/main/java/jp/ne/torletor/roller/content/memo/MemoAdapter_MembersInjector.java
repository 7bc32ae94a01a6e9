/*
 * Sets MemoAdapter's three injected fields, holding a provider for each. Nothing is fetched until
 * injectMembers runs, which happens when the adapter's constructor calls the app component's
 * inject.
 */
package jp.ne.torletor.roller.content.memo;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;

public final class MemoAdapter_MembersInjector implements MembersInjector<MemoAdapter> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IMemoService> sMemoProvider;

  public MemoAdapter_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemoService> sMemoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sMemoProvider = sMemoProvider;
  }

  public static MembersInjector<MemoAdapter> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemoService> sMemoProvider) {
    return new MemoAdapter_MembersInjector(apiServiceProvider, globalPropertiesProvider, sMemoProvider);
  }

  /**
   * Fetches one value per field and assigns it through the static setters; because MemoAdapter
   * extends no injected superclass, there are no base class setters to call first.
   */
  @Override
  public void injectMembers(MemoAdapter instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSMemo(instance, sMemoProvider.get());
  }

  /**
   * Each setter writes the package-visible field directly and does no null check.
   */
  public static void injectApiService(MemoAdapter instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectGlobalProperties(MemoAdapter instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectSMemo(MemoAdapter instance, IMemoService sMemo) {
    instance.sMemo = sMemo;
  }
}
