/*
 * Fills an AbstractEventListFragment's injected fields from seven providers in a fixed order: the
 * DaggerFragment android injector first, then the four BaseFragment fields through BaseFragment's
 * injector, then this class's own sChat and useCase. The create factory and the constructor only
 * store the providers; nothing is fetched until injectMembers runs, and each run calls get on
 * every provider once.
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

public final class AbstractEventListFragment_MembersInjector
    implements MembersInjector<AbstractEventListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<EventListUseCase> useCaseProvider;

  /**
   * Stores the providers as given; none is invoked here, so bindings are resolved only when
   * injectMembers runs.
   */
  public AbstractEventListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IChatService> sChatProvider,
      Provider<EventListUseCase> useCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sChatProvider = sChatProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<AbstractEventListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IChatService> sChatProvider,
      Provider<EventListUseCase> useCaseProvider) {
    return new AbstractEventListFragment_MembersInjector(
        androidInjectorProvider,
        eventBusProvider,
        contextProvider,
        globalPropertiesProvider,
        sDeviceProvider,
        sChatProvider,
        useCaseProvider);
  }

  /**
   * Parent-class fields are set before the subclass's own, so by the time sChat and useCase are
   * assigned, the base fragment already holds its event bus, context, global properties and device
   * service.
   */
  @Override
  public void injectMembers(AbstractEventListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writes the field directly, which works for the package-private sChat only because this
   * injector is in the fragment's package; useCase is public.
   */
  public static void injectSChat(AbstractEventListFragment instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  /**
   * Static, so it can be called without an injector instance.
   */
  public static void injectUseCase(AbstractEventListFragment instance, EventListUseCase useCase) {
    instance.useCase = useCase;
  }
}
