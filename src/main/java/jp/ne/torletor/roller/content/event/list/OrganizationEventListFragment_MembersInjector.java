/*
 * Fills the injected fields of an OrganizationEventListFragment from eight providers, kept from
 * construction and read only when injectMembers runs. The fields are spread across the class
 * chain, so each is written through the static setter of the class that declares it: the
 * DaggerFragment setter for the Android injector, the BaseFragment setters for the event bus,
 * context, global properties and device service, the AbstractEventListFragment setters for the
 * chat service and use case, and this class's own setter for the organization service that
 * onCreateView and notifyDataSetChanged read.
 */
package jp.ne.torletor.roller.content.event.list;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.impl.event.EventListUseCase;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public final class OrganizationEventListFragment_MembersInjector implements MembersInjector<OrganizationEventListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<EventListUseCase> useCaseProvider;

  private final Provider<IOrganizationService> sOrganizationProvider;

  /**
   * Stores the providers without calling them, so none of the dependencies is resolved until a
   * fragment is injected.
   */
  public OrganizationEventListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider, Provider<IChatService> sChatProvider,
      Provider<EventListUseCase> useCaseProvider,
      Provider<IOrganizationService> sOrganizationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sChatProvider = sChatProvider;
    this.useCaseProvider = useCaseProvider;
    this.sOrganizationProvider = sOrganizationProvider;
  }

  /**
   * Static factory that forwards the eight providers to the constructor in the same order.
   */
  public static MembersInjector<OrganizationEventListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider, Provider<IChatService> sChatProvider,
      Provider<EventListUseCase> useCaseProvider,
      Provider<IOrganizationService> sOrganizationProvider) {
    return new OrganizationEventListFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, sChatProvider, useCaseProvider, sOrganizationProvider);
  }

  /**
   * Runs the ancestor setters before this class's own one, and each provider's get() is called
   * once per injection, so a failing provider leaves every later field unset.
   */
  @Override
  public void injectMembers(OrganizationEventListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    AbstractEventListFragment_MembersInjector.injectSChat(instance, sChatProvider.get());
    AbstractEventListFragment_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    // sOrganization must be set before onCreateView, which calls getOrganizations on it straight
    // away.
    injectSOrganization(instance, sOrganizationProvider.get());
  }

  /**
   * Assigns the field directly with no check, so a null service is stored as given and only fails
   * when the fragment first uses it.
   */
  public static void injectSOrganization(OrganizationEventListFragment instance,
      IOrganizationService sOrganization) {
    instance.sOrganization = sOrganization;
  }
}
