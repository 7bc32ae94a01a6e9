/*
 * Dagger members injector for GpsLocationService. It keeps one Provider for each injected field,
 * and injectMembers takes a value from each provider and assigns it straight to the matching
 * package-visible field of the service. Each static injectX method sets one field and can also be
 * called on its own. create is a static factory that does the same as the constructor.
 */
package jp.ne.torletor.roller.service.android;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

public final class GpsLocationService_MembersInjector
    implements MembersInjector<GpsLocationService> {
  /**
   * Provider fields are final and set once in the constructor. The constructor and create take the
   * same seven providers in the same order.
   */
  private final Provider<GlobalProperties> globalPropertiesProvider;
  private final Provider<Context> contextProvider;
  private final Provider<RollerEventBus> eventBusProvider;
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<ILocationService> sLocationProvider;
  private final Provider<IAccountService> sAccountProvider;
  private final Provider<IEventService> sEventProvider;

  public GpsLocationService_MembersInjector(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<Context> contextProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IEventService> sEventProvider) {
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.contextProvider = contextProvider;
    this.eventBusProvider = eventBusProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sLocationProvider = sLocationProvider;
    this.sAccountProvider = sAccountProvider;
    this.sEventProvider = sEventProvider;
  }

  public static MembersInjector<GpsLocationService> create(
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<Context> contextProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IEventService> sEventProvider) {
    return new GpsLocationService_MembersInjector(
        globalPropertiesProvider,
        contextProvider,
        eventBusProvider,
        apiServiceProvider,
        sLocationProvider,
        sAccountProvider,
        sEventProvider);
  }

  /**
   * GpsLocationService extends DaggerService, whose onCreate triggers this injection. The fields
   * are therefore set before the service uses context, the location service or the event bus.
   */
  @Override
  public void injectMembers(GpsLocationService instance) {
    // Each call asks every provider again, so whether the service gets shared or fresh instances
    // depends on the providers' bindings. The assignments do not depend on one another, so their
    // order does not matter.
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectContext(instance, contextProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSEvent(instance, sEventProvider.get());
  }

  public static void injectGlobalProperties(
      GpsLocationService instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectContext(GpsLocationService instance, Context context) {
    instance.context = context;
  }

  public static void injectEventBus(GpsLocationService instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectApiService(GpsLocationService instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * The location service set here supplies the filters, the stored points and the upload that the
   * service relies on for each fix.
   */
  public static void injectSLocation(GpsLocationService instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  public static void injectSAccount(GpsLocationService instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSEvent(GpsLocationService instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }
}
