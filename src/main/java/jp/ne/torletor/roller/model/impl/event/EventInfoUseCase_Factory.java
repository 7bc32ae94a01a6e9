/*
 * Builds fully injected EventInfoUseCase instances from three providers held as final fields.
 * get() constructs one object, fills the two base-class members, then the event service, pulling a
 * value from each provider on every call. create() is a static wrapper around the constructor, and
 * newInstance() returns an object with nothing injected.
 */
package jp.ne.torletor.roller.model.impl.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class EventInfoUseCase_Factory implements Factory<EventInfoUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IEventService> sEventProvider;

  public EventInfoUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sEventProvider = sEventProvider;
  }

  @Override
  public EventInfoUseCase get() {
    // Base-class members are set before the subclass field, the same superclass-first order the
    // members injector uses.
    EventInfoUseCase instance = new EventInfoUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    EventInfoUseCase_MembersInjector.injectSEvent(instance, sEventProvider.get());
    return instance;
  }

  public static EventInfoUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider) {
    return new EventInfoUseCase_Factory(sAccountProvider, globalPropertiesProvider, sEventProvider);
  }

  /**
   * No provider is consulted here, so sEvent and the base members stay null until something
   * injects them.
   */
  public static EventInfoUseCase newInstance() {
    return new EventInfoUseCase();
  }
}
