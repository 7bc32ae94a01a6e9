/*
 * Maps HelpFragment to an injector factory, letting Dagger's dispatching injector inject it
 * through its own subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.other.help.HelpFragment;

@dagger.Module(
        subcomponents = ViewModule_HelpFragment.HelpFragmentSubcomponent.class)
public abstract class ViewModule_HelpFragment {
  private ViewModule_HelpFragment() {}

  /**
   * Exposes the subcomponent factory as the map value without writing a body, since the factory
   * already implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HelpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpFragment> {}
  }
}
