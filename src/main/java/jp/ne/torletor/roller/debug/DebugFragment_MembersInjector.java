/*
 * Fills DebugFragment's injected fields from Dagger providers. The constructor or create stores
 * one Provider per field. injectMembers then calls get() on each provider and writes the results:
 * first the DaggerFragment Android injector, then the four BaseFragment fields through
 * BaseFragment_MembersInjector, and last the fragment's own three services through the static
 * inject methods in this class. Those static methods assign the fields directly, which needs the
 * fields to be visible within this package.
 */
package jp.ne.torletor.roller.debug;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

public final class DebugFragment_MembersInjector implements MembersInjector<DebugFragment> {
  /**
   * One Provider per injected field, declared in the order they are injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IEventService> sEventProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public DebugFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IEventService> sEventProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sLocationProvider = sLocationProvider;
    this.sAccountProvider = sAccountProvider;
    this.sEventProvider = sEventProvider;
  }

  /**
   * Static factory that does nothing but call the constructor with the same providers in the same
   * order.
   */
  public static MembersInjector<DebugFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IEventService> sEventProvider) {
    return new DebugFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, sLocationProvider, sAccountProvider, sEventProvider);
  }

  /**
   * Each call asks every provider again, so whether instances are shared across fragments depends
   * on the providers' scopes, not on this class.
   */
  @Override
  public void injectMembers(DebugFragment instance) {
    // Superclass fields are set before the fragment's own ones.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSEvent(instance, sEventProvider.get());
  }

  /**
   * Public and static so each of the three fields can also be set on its own without an injector
   * instance.
   */
  public static void injectSLocation(DebugFragment instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  public static void injectSAccount(DebugFragment instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSEvent(DebugFragment instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
