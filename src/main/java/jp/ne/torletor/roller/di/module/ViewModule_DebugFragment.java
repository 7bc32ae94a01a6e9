/*
 * Maps DebugFragment to an injector factory so the dispatching injector can inject that fragment
 * through its own subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.debug.DebugFragment;

@dagger.Module(
        subcomponents = ViewModule_DebugFragment.DebugFragmentSubcomponent.class)
public abstract class ViewModule_DebugFragment {
  private ViewModule_DebugFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DebugFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DebugFragmentSubcomponent.Factory builder);

  /**
   * Has no modules, so DebugFragment can receive only what the parent component already provides
   * plus the fragment instance itself.
   */
  @Subcomponent
  public interface DebugFragmentSubcomponent extends AndroidInjector<DebugFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugFragment> {}
  }
}
