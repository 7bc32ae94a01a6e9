/*
 * Registers LocationTextFragment for Dagger Android injection by pairing its class with a factory
 * for a per-instance injector subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.location.LocationTextFragment;

@dagger.Module(
        subcomponents = ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent.class)
public abstract class ViewModule_LocationTextFragment {
  /**
   * Never instantiated: Dagger uses only the abstract binding and the nested subcomponent
   * declaration.
   */
  private ViewModule_LocationTextFragment() {}

  @Binds
  @IntoMap
  @ClassKey(LocationTextFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationTextFragmentSubcomponent.Factory builder);

  /**
   * Lists no modules, so LocationTextFragment can draw only on parent bindings and its own
   * instance.
   */
  @Subcomponent
  public interface LocationTextFragmentSubcomponent extends AndroidInjector<LocationTextFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationTextFragment> {}
  }
}
