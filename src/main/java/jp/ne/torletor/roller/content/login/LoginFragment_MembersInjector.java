/*
 * Sets a LoginFragment's injected fields from Dagger providers when injectMembers is called.
 * LoginFragment declares no injected fields of its own, so every value goes to an inherited field:
 * the Android injector that DaggerFragment holds, and the event bus, context, global properties
 * and device service that BaseFragment holds. The constructor and create only keep the five
 * providers; each get happens inside injectMembers, once per injection.
 */
package jp.ne.torletor.roller.content.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  public LoginFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    // Stored only; no dependency is resolved until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
  }

  public static MembersInjector<LoginFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    return new LoginFragment_MembersInjector(
        androidInjectorProvider,
        eventBusProvider,
        contextProvider,
        globalPropertiesProvider,
        sDeviceProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The DaggerFragment field is set before the BaseFragment ones, the same order
    // LoginActivity_MembersInjector uses for the activity.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These four go through BaseFragment's injector because the fields are declared there, not in
    // LoginFragment.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
  }
}
