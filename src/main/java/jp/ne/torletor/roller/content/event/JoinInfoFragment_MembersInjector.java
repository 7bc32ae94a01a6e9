/*
 * Sets the dependencies of a JoinInfoFragment from six providers. The providers are stored at
 * construction, through the constructor or create, and read only when injectMembers runs, so each
 * injection fetches fresh values. Inherited fields come first through the DaggerFragment and
 * BaseFragment injectors. The fragment's own sEvent field comes last through injectSEvent, which
 * writes the package-visible field directly.
 */
package jp.ne.torletor.roller.content.event;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class JoinInfoFragment_MembersInjector implements MembersInjector<JoinInfoFragment> {
  /**
   * Each provider here feeds exactly one field; unlike the chat injector, the event bus goes only
   * to the BaseFragment field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IEventService> sEventProvider;

  public JoinInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sEventProvider = sEventProvider;
  }

  public static MembersInjector<JoinInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider) {
    return new JoinInfoFragment_MembersInjector(
        androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, sEventProvider);
  }

  @Override
  public void injectMembers(JoinInfoFragment instance) {
    // sEvent is set last; onFetchedEventList calls it while sorting, so injection must finish
    // before any list result is handled.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectSEvent(instance, sEventProvider.get());
  }

  /**
   * Assigns without a check. A null service would fail only when a result with at least two events
   * is sorted, because the comparator never runs for fewer.
   */
  public static void injectSEvent(JoinInfoFragment instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
