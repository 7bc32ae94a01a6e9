/*
 * Produces EventListUseCase instances from eight providers held as final fields. get() constructs
 * the object with its no-argument constructor, then assigns the base-class members followed by
 * each of the subclass's seven injected fields, calling a provider once per field assignment.
 * create() wraps the constructor for callers that hold providers, and newInstance() gives an
 * object with nothing injected.
 */
package jp.ne.torletor.roller.model.impl.event;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public final class EventListUseCase_Factory implements Factory<EventListUseCase> {
  /**
   * Used twice in get(): once for the base class's account member and once for EventListUseCase's
   * own sAccount field.
   */
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IEventService> sEventProvider;

  private final Provider<IMemberService> sMemberProvider;

  private final Provider<IImageService> sImageProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<IOrganizationService> sOrganizationProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public EventListUseCase_Factory(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IImageService> sImageProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<RollerApiService> apiServiceProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sEventProvider = sEventProvider;
    this.sMemberProvider = sMemberProvider;
    this.sImageProvider = sImageProvider;
    this.sLocationProvider = sLocationProvider;
    this.sOrganizationProvider = sOrganizationProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EventListUseCase get() {
    // Built with the plain constructor so the fields can be assigned afterwards through the
    // members injector's static setters.
    EventListUseCase instance = new EventListUseCase();
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    // sAccountProvider.get() is called a second time here; whether both assignments receive the
    // same object depends on the provider's scope.
    EventListUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    EventListUseCase_MembersInjector.injectSEvent(instance, sEventProvider.get());
    EventListUseCase_MembersInjector.injectSMember(instance, sMemberProvider.get());
    EventListUseCase_MembersInjector.injectSImage(instance, sImageProvider.get());
    EventListUseCase_MembersInjector.injectSLocation(instance, sLocationProvider.get());
    EventListUseCase_MembersInjector.injectSOrganization(instance, sOrganizationProvider.get());
    // After this line every injected field is set, so methods relying on apiService can be called
    // on the returned instance.
    EventListUseCase_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point taking the providers in the same order as the constructor.
   */
  public static EventListUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IImageService> sImageProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<RollerApiService> apiServiceProvider) {
    return new EventListUseCase_Factory(sAccountProvider, globalPropertiesProvider, sEventProvider, sMemberProvider, sImageProvider, sLocationProvider, sOrganizationProvider, apiServiceProvider);
  }

  /**
   * Returns an instance whose injected fields are all null; the members injector has to run before
   * any method that uses a service is called.
   */
  public static EventListUseCase newInstance() {
    return new EventListUseCase();
  }
}
