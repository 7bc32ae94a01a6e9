/*
 * Supplies UserListFragment's injected fields from Dagger providers. injectMembers first sets the
 * Android injector through the DaggerFragment injector, then globalProperties, sMember, sLocation
 * and eventBus, calling each provider's get() once. The static inject methods assign the
 * package-visible fields directly, so none of those fields in UserListFragment can become private
 * without breaking this class.
 */
package jp.ne.torletor.roller.widget;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IMemberService> sMemberProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  /**
   * Keeps the five providers unresolved; nothing is fetched until injectMembers.
   */
  public UserListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemberService> sMemberProvider, Provider<ILocationService> sLocationProvider,
      Provider<RollerEventBus> eventBusProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sMemberProvider = sMemberProvider;
    this.sLocationProvider = sLocationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<UserListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IMemberService> sMemberProvider, Provider<ILocationService> sLocationProvider,
      Provider<RollerEventBus> eventBusProvider) {
    return new UserListFragment_MembersInjector(androidInjectorProvider, globalPropertiesProvider, sMemberProvider, sLocationProvider, eventBusProvider);
  }

  /**
   * All four fields must be set before onCreateView, which uses globalProperties, sLocation and
   * sMember there and eventBus in its click handlers.
   */
  @Override
  public void injectMembers(UserListFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSMember(instance, sMemberProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectGlobalProperties(UserListFragment instance,
      GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectSMember(UserListFragment instance, IMemberService sMember) {
    instance.sMember = sMember;
  }

  public static void injectSLocation(UserListFragment instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  public static void injectEventBus(UserListFragment instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
