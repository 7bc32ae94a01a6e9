/*
 * Declares the subcomponent that injects PasswordEditFragment and binds its Factory under that
 * class in the map of AndroidInjector factories.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.account.PasswordEditFragment;

/**
 * Puts PasswordEditFragment's factory into the class-keyed injector map, so the fragment can be
 * injected through its own subcomponent.
 */
@dagger.Module(
        subcomponents = ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent.class)
public abstract class ViewModule_PasswordEditFragment {
  private ViewModule_PasswordEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(PasswordEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PasswordEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PasswordEditFragmentSubcomponent extends AndroidInjector<PasswordEditFragment> {
    /**
     * Dagger generates the implementation; its create method receives the PasswordEditFragment and
     * builds a subcomponent instance for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordEditFragment> {}
  }
}
