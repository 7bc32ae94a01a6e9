/*
 * Builds a ready EventService. get() constructs it with the no-argument constructor, then sets the
 * base service's api service and the four EventService fields from the held providers. Each call
 * to get() creates a new instance and asks every provider once.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IImageService;

public final class EventService_Factory implements Factory<EventService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IImageService> sImageProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  /**
   * Providers are kept, not resolved, so dependencies are fetched anew on every get().
   */
  public EventService_Factory(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IChatService> sChatProvider,
      Provider<IImageService> sImageProvider,
      Provider<RollerEventBus> eventBusProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sAccountProvider = sAccountProvider;
    this.sChatProvider = sChatProvider;
    this.sImageProvider = sImageProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public EventService get() {
    EventService instance = new EventService();
    // The api service field belongs to AbstractRollerService, so it is set through that class's
    // own injector.
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    EventService_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    EventService_MembersInjector.injectSChat(instance, sChatProvider.get());
    EventService_MembersInjector.injectSImage(instance, sImageProvider.get());
    EventService_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    return instance;
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static EventService_Factory create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IChatService> sChatProvider,
      Provider<IImageService> sImageProvider,
      Provider<RollerEventBus> eventBusProvider) {
    return new EventService_Factory(
        apiServiceProvider, sAccountProvider, sChatProvider, sImageProvider, eventBusProvider);
  }

  /**
   * Returns a bare instance with every injected field still null; its members must be injected
   * before use.
   */
  public static EventService newInstance() {
    return new EventService();
  }
}
