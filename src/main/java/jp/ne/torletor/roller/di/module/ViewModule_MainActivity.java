/*
 * Declares the Dagger subcomponent that injects MainNavigationActivity and puts its factory into
 * the class-keyed injector map. dagger-android looks the factory up there when the activity asks
 * to be injected.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;

/**
 * Named after the mainActivity method, but the key and the subcomponent are both for
 * MainNavigationActivity.
 */
@dagger.Module(
        subcomponents = ViewModule_MainActivity.MainNavigationActivitySubcomponent.class)
public abstract class ViewModule_MainActivity {
  private ViewModule_MainActivity() {}

  @Binds
  @IntoMap
  @ClassKey(MainNavigationActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainNavigationActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainNavigationActivitySubcomponent extends AndroidInjector<MainNavigationActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainNavigationActivity> {}
  }
}
