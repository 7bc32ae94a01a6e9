package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.splash.SplashActivity;

/**
 * Registers SplashActivity's injector factory by class key, so the launcher Activity can be
 * injected before it decides which screen comes next.
 */
@dagger.Module(
        subcomponents = ViewModule_SplashActivity.SplashActivitySubcomponent.class)
public abstract class ViewModule_SplashActivity {
  private ViewModule_SplashActivity() {}

  /**
   * Dagger reads only this signature; the map entry it produces is found by SplashActivity's class
   * when the Activity is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashActivitySubcomponent.Factory builder);

  /**
   * A child of the installing component, so it sees that component's bindings.
   */
  @Subcomponent
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashActivity> {}
  }
}
