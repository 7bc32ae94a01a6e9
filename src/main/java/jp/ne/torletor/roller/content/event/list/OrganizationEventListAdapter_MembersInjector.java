/*
 * Sets the adapter's sEvent field from a provider, calling get() once on each injectMembers call
 * and writing the result straight into the package-visible field with no null check.
 */
package jp.ne.torletor.roller.content.event.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class OrganizationEventListAdapter_MembersInjector implements MembersInjector<OrganizationEventListAdapter> {
  private final Provider<IEventService> sEventProvider;

  public OrganizationEventListAdapter_MembersInjector(Provider<IEventService> sEventProvider) {
    this.sEventProvider = sEventProvider;
  }

  public static MembersInjector<OrganizationEventListAdapter> create(
      Provider<IEventService> sEventProvider) {
    return new OrganizationEventListAdapter_MembersInjector(sEventProvider);
  }

  @Override
  public void injectMembers(OrganizationEventListAdapter instance) {
    injectSEvent(instance, sEventProvider.get());
  }

  /**
   * Static so that the field can be set without building an injector instance.
   */
  public static void injectSEvent(OrganizationEventListAdapter instance,
      IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
