/*
 * Fills the injectable fields of a SplashActivity from six providers. The constructor and the
 * static create factory only store the providers; nothing is resolved until injectMembers runs.
 * Each injectMembers call asks every provider for one value through get() and writes it into the
 * activity. The Android injector field comes first, then the four fields declared on BaseActivity,
 * and the activity's own use case comes last. The activity's code reads useCase only in
 * showInitialView, which runs after the injected activity is created.
 */
package jp.ne.torletor.roller.content.splash;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseActivity_MembersInjector;
import jp.ne.torletor.roller.model.impl.splash.SplashUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<SplashUseCase> useCaseProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<SplashUseCase> useCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<SplashUseCase> useCaseProvider) {
    return new SplashActivity_MembersInjector(
        androidInjectorProvider, 
        eventBusProvider, 
        contextProvider, 
        globalPropertiesProvider, 
        sDeviceProvider, 
        useCaseProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The superclass fields are set before the subclass field, so base-class state such as the
    // global properties is in place before the use case is assigned.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseActivity_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    // The use case comes from its provider on every injection, so a recreated activity gets
    // whatever instance the provider hands out at that time.
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Assigns the package-private field directly, which works only because this class is in the same
   * package as SplashActivity.
   */
  public static void injectUseCase(SplashActivity instance, SplashUseCase useCase) {
    instance.useCase = useCase;
  }
}
