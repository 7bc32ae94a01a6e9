/*
 * Fills the injectable fields of an already constructed EventListUseCase. injectMembers resolves
 * each provider at call time and assigns the base-class members before the subclass fields, using
 * the same static setters the factory calls, so both creation paths wire objects the same way.
 * Each static setter writes one package-private field directly and performs no null check.
 */
package jp.ne.torletor.roller.model.impl.event;

import dagger.MembersInjector;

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

public final class EventListUseCase_MembersInjector implements MembersInjector<EventListUseCase> {
  /**
   * Shared by the base-class account setter and this class's own sAccount setter.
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
   * Stores eight providers without resolving them; a provider is queried only inside
   * injectMembers.
   */
  public EventListUseCase_MembersInjector(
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

  /**
   * Returns the injector typed as MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<EventListUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IEventService> sEventProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IImageService> sImageProvider,
      Provider<ILocationService> sLocationProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<RollerApiService> apiServiceProvider) {
    return new EventListUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, sEventProvider, sMemberProvider, sImageProvider, sLocationProvider, sOrganizationProvider, apiServiceProvider);
  }

  /**
   * Can be applied to an instance from newInstance(); each call queries the providers again and
   * overwrites any existing references.
   */
  @Override
  public void injectMembers(EventListUseCase instance) {
    // Base-class members go first, mirroring the factory's order; the subclass's sAccount is then
    // assigned from a second get() on the same provider.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSEvent(instance, sEventProvider.get());
    injectSMember(instance, sMemberProvider.get());
    injectSImage(instance, sImageProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectSOrganization(instance, sOrganizationProvider.get());
    // apiService is set last; until then the fetch methods and downloadImageData would dereference
    // a null service.
    injectApiService(instance, apiServiceProvider.get());
  }

  /**
   * Sets the subclass's own sAccount field, separate from
   * BaseUseCase_MembersInjector.injectSAccount, which handles the base-class member.
   */
  public static void injectSAccount(EventListUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  /**
   * Each setter takes the instance first and assigns without checks, so passing null leaves the
   * field null.
   */
  public static void injectSEvent(EventListUseCase instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }

  public static void injectSMember(EventListUseCase instance, IMemberService sMember) {
    instance.sMember = sMember;
  }

  public static void injectSImage(EventListUseCase instance, IImageService sImage) {
    instance.sImage = sImage;
  }

  public static void injectSLocation(EventListUseCase instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  /**
   * The organization service set here is what fetchEventList checks before sending a request.
   */
  public static void injectSOrganization(EventListUseCase instance, IOrganizationService sOrganization) {
    instance.sOrganization = sOrganization;
  }

  /**
   * Writes the API service used by every enqueue call in EventListUseCase.
   */
  public static void injectApiService(EventListUseCase instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }
}
