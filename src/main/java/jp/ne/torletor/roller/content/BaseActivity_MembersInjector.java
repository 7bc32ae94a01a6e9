/*
 * Dagger members injector for BaseActivity. It keeps one provider per injected field, and
 * injectMembers asks each provider once and writes the result into the activity, starting with the
 * android injector field declared by DaggerAppCompatActivity. The static inject methods do the
 * actual writes, so this class and the injectors of subclasses use the same code for the base
 * fields.
 */
package jp.ne.torletor.roller.content;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

/**
 * Fills the four fields BaseActivity declares; the injectors of its subclasses call the static
 * methods below in the same order before setting their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Feeds the DaggerAppCompatActivity field rather than one of BaseActivity's own, yet
   * injectMembers sets it on every instance it handles.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs, so each injection
   * receives whatever the providers return at that moment.
   */
  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
  }

  /**
   * Same result as calling the constructor; the five providers have different type arguments, so
   * passing them in the wrong order fails to compile.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider) {
    return new BaseActivity_MembersInjector(
        androidInjectorProvider,
        eventBusProvider,
        contextProvider,
        globalPropertiesProvider,
        sDeviceProvider);
  }

  /**
   * DaggerAppCompatActivity runs this injection inside its onCreate, so subclass code can rely on
   * these fields only after super.onCreate has returned.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    // The DaggerAppCompatActivity field first, then this class's own four.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectContext(instance, contextProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
  }

  /**
   * Static so the injectors of subclasses in other packages can set the base-class fields; the
   * fields themselves need not be public.
   */
  public static void injectEventBus(BaseActivity instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectContext(BaseActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectGlobalProperties(
      BaseActivity instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectSDevice(BaseActivity instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }
}
