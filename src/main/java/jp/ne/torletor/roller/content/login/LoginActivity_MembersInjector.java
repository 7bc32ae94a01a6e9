/*
 * Fills in every injected field of a LoginActivity from Dagger providers: the Android injector,
 * the BaseActivity dependencies (event bus, context, global properties, device service) and the
 * activity's own useCase and sImage. The constructor and create only keep the seven providers, and
 * each get happens inside injectMembers, once per injection. The injection order runs from the
 * parent classes' fields down to LoginActivity's two. injectUseCase and injectSImage write
 * straight to LoginActivity's fields from this package, so those fields cannot be made private
 * without breaking this class.
 */
package jp.ne.torletor.roller.content.login;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseActivity_MembersInjector;
import jp.ne.torletor.roller.model.impl.login.LoginUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IImageService;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Supplies the value for the injector field that DaggerAppCompatActivity declares.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * The next four providers feed fields declared in BaseActivity.
   */
  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  /**
   * The remaining two feed fields declared in LoginActivity itself.
   */
  private final Provider<LoginUseCase> useCaseProvider;

  private final Provider<IImageService> sImageProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<LoginUseCase> useCaseProvider,
      Provider<IImageService> sImageProvider) {
    // Providers are only stored here; whether a later get returns a shared or a fresh instance
    // depends on how each binding is scoped.
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.useCaseProvider = useCaseProvider;
    this.sImageProvider = sImageProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<LoginUseCase> useCaseProvider,
      Provider<IImageService> sImageProvider) {
    return new LoginActivity_MembersInjector(
        androidInjectorProvider,
        eventBusProvider,
        contextProvider,
        globalPropertiesProvider,
        sDeviceProvider,
        useCaseProvider,
        sImageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The parent-class fields are set first, through their own injectors, before LoginActivity's
    // two.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseActivity_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    injectSImage(instance, sImageProvider.get());
  }

  /**
   * Public and static, so this one field can be set without building the whole injector.
   */
  public static void injectUseCase(LoginActivity instance, LoginUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectSImage(LoginActivity instance, IImageService sImage) {
    instance.sImage = sImage;
  }
}
