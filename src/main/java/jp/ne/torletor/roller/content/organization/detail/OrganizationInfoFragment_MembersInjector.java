/*
 * Fills an OrganizationInfoFragment's injected fields from six providers, which the constructor or
 * create only stores. injectMembers writes the fields from superclass to subclass: the
 * DaggerFragment injector, then the four BaseFragment fields (event bus, context, global
 * properties, device service), then the fragment's own useCase. The fragment reads eventBus
 * directly in onCreate, so injection must have run before that callback.
 */
package jp.ne.torletor.roller.content.organization.detail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationInfoUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class OrganizationInfoFragment_MembersInjector implements MembersInjector<OrganizationInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  /**
   * Supplies the use case the fragment calls when the user confirms leaving an organization.
   */
  private final Provider<IOrganizationInfoUseCase> useCaseProvider;

  public OrganizationInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IOrganizationInfoUseCase> useCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Static factory that passes the six providers, in order, to the constructor.
   */
  public static MembersInjector<OrganizationInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IOrganizationInfoUseCase> useCaseProvider) {
    return new OrganizationInfoFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(OrganizationInfoFragment instance) {
    // Inherited fields are set first, so base-class state is ready before the subclass field is
    // written.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    // The fragment's own field is written last, and only this class sets it.
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writes the package-visible useCase field directly. Being public and static, it lets any caller
   * set this one field without running the full injectMembers.
   */
  public static void injectUseCase(OrganizationInfoFragment instance,
      IOrganizationInfoUseCase useCase) {
    instance.useCase = useCase;
  }
}
