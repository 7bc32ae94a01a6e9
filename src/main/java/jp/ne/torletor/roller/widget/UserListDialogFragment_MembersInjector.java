/*
 * Fills the injected fields of a UserListDialogFragment from Dagger providers. injectMembers first
 * sets the Android injector through the dagger-android dialog base class, then assigns
 * globalProperties. Each provider's get() is called once per injection.
 */
package jp.ne.torletor.roller.widget;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;

public final class UserListDialogFragment_MembersInjector implements MembersInjector<UserListDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public UserListDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  /**
   * Same as the constructor; the providers are only stored, and get() is not called until
   * injectMembers runs.
   */
  public static MembersInjector<UserListDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new UserListDialogFragment_MembersInjector(androidInjectorProvider, globalPropertiesProvider);
  }

  @Override
  public void injectMembers(UserListDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  public static void injectGlobalProperties(UserListDialogFragment instance,
      GlobalProperties globalProperties) {
    // Writes the package-visible field directly, so making globalProperties private in
    // UserListDialogFragment would break this method.
    instance.globalProperties = globalProperties;
  }
}
