/*
 * Maps LoginActivity to an injector factory so Dagger's dispatching injector can inject each login
 * activity instance through a fresh subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.login.LoginActivity;

@dagger.Module(
        subcomponents = ViewModule_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ViewModule_LoginActivity {
  private ViewModule_LoginActivity() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginActivitySubcomponent.Factory builder);

  /**
   * Holds no modules of its own; LoginActivity draws on parent bindings and the instance passed to
   * create.
   */
  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
