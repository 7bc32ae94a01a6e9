/*
 * Sets the injected fields of an existing ImageService. injectMembers resolves the api service and
 * GlobalProperties providers and writes them, then stores the IMemberService provider as is. The
 * static inject methods write package-visible fields directly and are also used by
 * ImageService_Factory.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ImageService_MembersInjector implements MembersInjector<ImageService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IMemberService> pMemberProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public ImageService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemberService> pMemberProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.pMemberProvider = pMemberProvider;
  }

  public static MembersInjector<ImageService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemberService> pMemberProvider) {
    return new ImageService_MembersInjector(
        apiServiceProvider, globalPropertiesProvider, pMemberProvider);
  }

  @Override
  public void injectMembers(ImageService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    // Unlike the other two, this passes the Provider rather than an instance, matching the
    // Provider-typed pMember field.
    injectPMember(instance, pMemberProvider);
  }

  public static void injectGlobalProperties(
      ImageService instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectPMember(ImageService instance, Provider<IMemberService> pMember) {
    instance.pMember = pMember;
  }
}
