/*
 * Dagger members injector for UserListActivity, which declares no @Inject fields of its own. It
 * therefore fills only the Dagger Android injector field and four BaseActivity fields: event bus,
 * context, global properties and device service. injectMembers gets a value from each provider
 * once per call. It hands each write to the static setters of the Dagger activity injector and of
 * BaseActivity_MembersInjector, so field access stays with the class that declares the field.
 */
package jp.ne.torletor.roller.widget;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseActivity_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  /**
   * The five providers are kept unchanged until injectMembers runs.
   */
  public UserListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
  }

  /**
   * Static factory that matches the constructor argument for argument.
   */
  public static MembersInjector<UserListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    return new UserListActivity_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider);
  }

  @Override
  public void injectMembers(UserListActivity instance) {
    // The Android injector is written first, then BaseActivity's four fields in order. Each
    // provider's get() is called again on every injection.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseActivity_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
  }
}
