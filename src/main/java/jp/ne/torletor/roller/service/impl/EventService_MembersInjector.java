/*
 * Fills the injected fields of an EventService that already exists. injectMembers resolves each of
 * its five providers once. It writes the api service through the base class injector and the other
 * four through the static inject methods, which EventService_Factory also calls directly. Those
 * static methods assign package-visible fields, which is why this class sits in EventService's
 * package.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IImageService;

public final class EventService_MembersInjector implements MembersInjector<EventService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IImageService> sImageProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  /**
   * Holds providers only; nothing is resolved until injectMembers runs.
   */
  public EventService_MembersInjector(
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

  public static MembersInjector<EventService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IChatService> sChatProvider,
      Provider<IImageService> sImageProvider,
      Provider<RollerEventBus> eventBusProvider) {
    return new EventService_MembersInjector(
        apiServiceProvider, sAccountProvider, sChatProvider, sImageProvider, eventBusProvider);
  }

  /**
   * Base class field first, then the subclass fields. Each provider is asked once per call, so a
   * provider that creates new objects gives each injected instance its own.
   */
  @Override
  public void injectMembers(EventService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectSImage(instance, sImageProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Plain assignment with no null check: passing null leaves the field null.
   */
  public static void injectSAccount(EventService instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSChat(EventService instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectSImage(EventService instance, IImageService sImage) {
    instance.sImage = sImage;
  }

  public static void injectEventBus(EventService instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
