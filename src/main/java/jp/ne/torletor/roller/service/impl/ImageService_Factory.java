/*
 * Builds a ready ImageService. get() constructs it, then sets the base api service and
 * globalProperties from their providers and hands over the IMemberService provider itself. Each
 * get() call yields a new instance.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ImageService_Factory implements Factory<ImageService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IMemberService> pMemberProvider;

  /**
   * Providers are stored here and resolved only inside get().
   */
  public ImageService_Factory(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemberService> pMemberProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.pMemberProvider = pMemberProvider;
  }

  @Override
  public ImageService get() {
    ImageService instance = new ImageService();
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    ImageService_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // The provider is passed unresolved, so no IMemberService is created here; ImageService asks
    // for one when fetchMissingImage runs.
    ImageService_MembersInjector.injectPMember(instance, pMemberProvider);
    return instance;
  }

  public static ImageService_Factory create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemberService> pMemberProvider) {
    return new ImageService_Factory(apiServiceProvider, globalPropertiesProvider, pMemberProvider);
  }

  /**
   * Bare instance; all injected fields stay null until they are injected.
   */
  public static ImageService newInstance() {
    return new ImageService();
  }
}
