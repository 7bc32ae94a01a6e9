/*
 * Sets the injectable fields of an already constructed EventInfoUseCase. injectMembers resolves
 * each provider once per call and assigns base-class members before the subclass's event service.
 * The static injectSEvent is also called directly by the factory, so both creation paths assign
 * the field the same way.
 */
package jp.ne.torletor.roller.model.impl.event;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class EventInfoUseCase_MembersInjector implements MembersInjector<EventInfoUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IEventService> sEventProvider;

  /**
   * Providers are only stored here; their values are fetched when injectMembers runs.
   */
  public EventInfoUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sEventProvider = sEventProvider;
  }

  public static MembersInjector<EventInfoUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider) {
    return new EventInfoUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sEventProvider);
  }

  @Override
  public void injectMembers(EventInfoUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSEvent(instance, sEventProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class sits in the same
   * package as the use case.
   */
  public static void injectSEvent(EventInfoUseCase instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
