/*
 * Fills the injected fields of an EventListFragment from eight providers, which are stored at
 * construction and only read when injectMembers runs. Each field is set through the static setter
 * of the class that declares it: DaggerFragment for the Android injector, BaseFragment for the
 * event bus, context, global properties and device service, AbstractEventListFragment for the chat
 * service and use case, and this class for the organization service. Each provider is asked once
 * per injectMembers call, so a fragment injected twice gets whatever the providers return the
 * second time.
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

public final class EventListFragment_MembersInjector implements MembersInjector<EventListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<EventListUseCase> useCaseProvider;

  private final Provider<IOrganizationService> sOrganizationProvider;

  /**
   * Only keeps the providers and calls none of them, so building the injector needs none of the
   * dependencies to be available yet.
   */
  public EventListFragment_MembersInjector(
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
   * Static factory that passes its eight providers to the constructor in the same order; a caller
   * that lists them in a different order must still match each provider to its parameter type.
   */
  public static MembersInjector<EventListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider, Provider<IChatService> sChatProvider,
      Provider<EventListUseCase> useCaseProvider,
      Provider<IOrganizationService> sOrganizationProvider) {
    return new EventListFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, sChatProvider, useCaseProvider, sOrganizationProvider);
  }

  /**
   * Fields of the topmost class in the chain are written first and this class's own field last, so
   * the ancestor setters have all run before sOrganization is assigned.
   */
  @Override
  public void injectMembers(EventListFragment instance) {
    // Each get() runs at this point, so a provider that fails makes injectMembers throw and leaves
    // the fields after it unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    AbstractEventListFragment_MembersInjector.injectSChat(instance, sChatProvider.get());
    AbstractEventListFragment_MembersInjector.injectUseCase(instance, useCaseProvider.get());
    injectSOrganization(instance, sOrganizationProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null service is stored as given; the field must
   * stay visible to this package for the assignment to compile.
   */
  public static void injectSOrganization(EventListFragment instance,
      IOrganizationService sOrganization) {
    instance.sOrganization = sOrganization;
  }
}
