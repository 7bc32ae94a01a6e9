/*
 * Sets every injectable field of a MapFragment from twelve providers, filling fields declared
 * higher in its class chain before its own fields. create and the constructor only store the
 * providers, and no provider is called until injectMembers runs. injectMembers then fetches one
 * value per field and hands it to the static setters: first the android injector, then the four
 * fields that BaseFragment_MembersInjector sets, then the eight fields that MapFragment declares
 * itself. The static setters assign the fields directly, with no null check, so other code can
 * also call them to set a single field.
 */
package jp.ne.torletor.roller.content.map;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;

/**
 * Holds one provider per injected field, in the same order as the constructor and create
 * parameters; both take the providers positionally, so adding a dependency means updating the
 * field, both parameter lists and the call in create together.
 */
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Serves two fields, one set through the base class setter and one set through the MapFragment
   * setter, so injectMembers calls get on it twice.
   */
  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IEventService> sEventProvider;

  private final Provider<IMemberService> sMemberProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IMemoService> sMemoProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<IImageService> sImageProvider;

  /**
   * Only stores the providers, so nothing is resolved until injectMembers runs.
   */
  public MapFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider,
      Provider<IMemoService> sMemoProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IImageService> sImageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sEventProvider = sEventProvider;
    this.sMemberProvider = sMemberProvider;
    this.sChatProvider = sChatProvider;
    this.sMemoProvider = sMemoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sLocationProvider = sLocationProvider;
    this.sImageProvider = sImageProvider;
  }

  /**
   * Wraps the constructor so callers can obtain a MembersInjector without naming this class's
   * constructor; the arguments are passed through in the same order.
   */
  public static MembersInjector<MapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IEventService> sEventProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider,
      Provider<IMemoService> sMemoProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IImageService> sImageProvider) {
    return new MapFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, sEventProvider, sMemberProvider, sChatProvider, sMemoProvider, apiServiceProvider, sLocationProvider, sImageProvider);
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // Values for the superclass fields are set first and those for MapFragment last, so each field
    // set later in the sequence can rely on the earlier ones already being present.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    // Calls eventBusProvider.get a second time for MapFragment's own eventBus field; whether this
    // yields the same instance as the one given to the base class depends on how the provider's
    // binding is scoped.
    injectEventBus(instance, eventBusProvider.get());
    injectSEvent(instance, sEventProvider.get());
    injectSMember(instance, sMemberProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectSMemo(instance, sMemoProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectSImage(instance, sImageProvider.get());
  }

  /**
   * Each static setter writes straight into a field that is not private on MapFragment, so the
   * field must stay visible to this package for this code to compile.
   */
  public static void injectEventBus(MapFragment instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSEvent(MapFragment instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }

  public static void injectSMember(MapFragment instance, IMemberService sMember) {
    instance.sMember = sMember;
  }

  public static void injectSChat(MapFragment instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectSMemo(MapFragment instance, IMemoService sMemo) {
    instance.sMemo = sMemo;
  }

  public static void injectApiService(MapFragment instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSLocation(MapFragment instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  public static void injectSImage(MapFragment instance, IImageService sImage) {
    instance.sImage = sImage;
  }
}
