/*
 * Sets an EventListAdapter's two injected fields, globalProperties then sEvent, each from its own
 * provider, whose get is called once per injectMembers run.
 */
package jp.ne.torletor.roller.content.event.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class EventListAdapter_MembersInjector implements MembersInjector<EventListAdapter> {
  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IEventService> sEventProvider;

  public EventListAdapter_MembersInjector(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider) {
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sEventProvider = sEventProvider;
  }

  public static MembersInjector<EventListAdapter> create(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider) {
    return new EventListAdapter_MembersInjector(globalPropertiesProvider, sEventProvider);
  }

  /**
   * The order does not matter to the adapter, since neither field is read until getView.
   */
  @Override
  public void injectMembers(EventListAdapter instance) {
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSEvent(instance, sEventProvider.get());
  }

  /**
   * Direct writes to package-private fields; these work only from the adapter's package.
   */
  public static void injectGlobalProperties(
      EventListAdapter instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectSEvent(EventListAdapter instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
