package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.login.LoginFragment;

/**
 * Binds LoginFragment's injector factory by class key, kept apart from LoginActivity's entry since
 * each concrete class needs its own key.
 */
@dagger.Module(
        subcomponents = ViewModule_LoginFragment.LoginFragmentSubcomponent.class)
public abstract class ViewModule_LoginFragment {
  /**
   * Never instantiated; only the annotations and the abstract binding are used.
   */
  private ViewModule_LoginFragment() {}

  /**
   * dagger.android looks up the concrete class of the instance being injected, so the key has to
   * be exactly LoginFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  /**
   * Has no modules of its own; its bindings come from the parent component.
   */
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {}
  }
}
