package jp.ne.torletor.roller.widget;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;

/**
 * Injects ImageViewActivity: the Android injector through the activity base class, then
 * GlobalProperties.
 */
public final class ImageViewActivity_MembersInjector implements MembersInjector<ImageViewActivity> {
  /**
   * Providers are kept, not the values, so each injectMembers call takes whatever its provider
   * gives at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  /**
   * Providers are held and asked for values on each injectMembers call.
   */
  public ImageViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  /**
   * Same as the constructor; it exists only as a static factory.
   */
  public static MembersInjector<ImageViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new ImageViewActivity_MembersInjector(androidInjectorProvider, globalPropertiesProvider);
  }

  /**
   * Superclass injection runs first, then the field, before onCreate reads globalProperties.
   */
  @Override
  public void injectMembers(ImageViewActivity instance) {
    // Order matters: the base class's injector goes in first, and globalProperties is set before
    // onCreate can read it.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  /**
   * Assigns the package-private field directly, so it must stay non-private.
   */
  public static void injectGlobalProperties(ImageViewActivity instance,
      GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }
}
