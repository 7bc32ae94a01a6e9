/*
 * Dagger members injector for UserAdapter that holds one Provider for each of its six @Inject
 * fields and assigns the fields directly. injectMembers asks each provider for a value once per
 * call and writes the fields in declaration order. The static inject methods each set a single
 * field and can be used on their own. Direct assignment works because those fields in UserAdapter
 * are package-private and this class is in the same package.
 */
package jp.ne.torletor.roller.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class UserAdapter_MembersInjector implements MembersInjector<UserAdapter> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IMemberService> sMemberProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  /**
   * The providers are stored unchanged, and nothing is resolved until injectMembers runs.
   */
  public UserAdapter_MembersInjector(Provider<RollerApiService> apiServiceProvider,
      Provider<IMemberService> sMemberProvider, Provider<IChatService> sChatProvider,
      Provider<ILocationService> sLocationProvider, Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerEventBus> eventBusProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sMemberProvider = sMemberProvider;
    this.sChatProvider = sChatProvider;
    this.sLocationProvider = sLocationProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that does the same as calling the constructor with the same six providers.
   */
  public static MembersInjector<UserAdapter> create(
      Provider<RollerApiService> apiServiceProvider, Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider, Provider<ILocationService> sLocationProvider,
      Provider<GlobalProperties> globalPropertiesProvider, Provider<RollerEventBus> eventBusProvider) {
    return new UserAdapter_MembersInjector(apiServiceProvider, sMemberProvider, sChatProvider, sLocationProvider, globalPropertiesProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(UserAdapter instance) {
    // get() is called on every injection, so whether instances are shared between adapters depends
    // on each provider's scope.
    injectApiService(instance, apiServiceProvider.get());
    injectSMember(instance, sMemberProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each static setter writes its field with no check, so a null argument leaves that field null.
   */
  public static void injectApiService(UserAdapter instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSMember(UserAdapter instance, IMemberService sMember) {
    instance.sMember = sMember;
  }

  public static void injectSChat(UserAdapter instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectSLocation(UserAdapter instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  public static void injectGlobalProperties(UserAdapter instance,
      GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectEventBus(UserAdapter instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
