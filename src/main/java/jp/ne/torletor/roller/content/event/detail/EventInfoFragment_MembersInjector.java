/*
 * Dagger members injector for EventInfoFragment. injectMembers asks each of its eight providers
 * once and writes the values in class-hierarchy order: first the DaggerFragment android injector,
 * then the four BaseFragment fields through BaseFragment_MembersInjector's static methods, then
 * the use case, API service and location service through this class's own static methods.
 */
package jp.ne.torletor.roller.content.event.detail;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.impl.event.EventInfoUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

/**
 * Sets the BaseFragment fields through the base injector, then the use case, API service and
 * location service declared on EventInfoFragment.
 */
public final class EventInfoFragment_MembersInjector implements MembersInjector<EventInfoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  /**
   * These three serve the fragment's own fields; the five above match
   * BaseFragment_MembersInjector's providers one for one.
   */
  private final Provider<EventInfoUseCase> useCaseProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<ILocationService> sLocationProvider;

  /**
   * Stores the providers without calling them; values are fetched only when injectMembers runs.
   */
  public EventInfoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<EventInfoUseCase> useCaseProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<ILocationService> sLocationProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.useCaseProvider = useCaseProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sLocationProvider = sLocationProvider;
  }

  /**
   * Same as the constructor; every provider has a distinct type argument, so a misordered call
   * fails to compile.
   */
  public static MembersInjector<EventInfoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<EventInfoUseCase> useCaseProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<ILocationService> sLocationProvider) {
    return new EventInfoFragment_MembersInjector(
        androidInjectorProvider,
        eventBusProvider,
        contextProvider,
        globalPropertiesProvider,
        sDeviceProvider,
        useCaseProvider,
        apiServiceProvider,
        sLocationProvider);
  }

  /**
   * DaggerFragment runs this from onAttach, before onCreate, so useCase, apiService and sLocation
   * are set by the time onViewCreated and the button handlers use them.
   */
  @Override
  public void injectMembers(EventInfoFragment instance) {
    // The order follows the class hierarchy: the DaggerFragment field first, then the BaseFragment
    // fields, then this class's own.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // The base fields are written through the base injector's static methods, so a field added to
    // BaseFragment also needs a matching line here or it stays unset on this fragment.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    // Each provider is asked once per injection, and the fragment keeps using these same instances
    // afterwards.
    injectUseCase(instance, useCaseProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectSLocation(instance, sLocationProvider.get());
  }

  /**
   * Writes the fields directly, so they must not be private and this class must stay in the
   * fragment's package.
   */
  public static void injectUseCase(EventInfoFragment instance, EventInfoUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectApiService(EventInfoFragment instance, RollerApiService apiService) {
    // fetchEventDetail enqueues its detail request on the API service set here.
    instance.apiService = apiService;
  }

  public static void injectSLocation(EventInfoFragment instance, ILocationService sLocation) {
    // In the fragment, stopShareLocations uses this service to flush queued location records
    // before the event is deleted.
    instance.sLocation = sLocation;
  }
}
