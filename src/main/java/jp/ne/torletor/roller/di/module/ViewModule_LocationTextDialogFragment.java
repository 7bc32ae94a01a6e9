/*
 * Adds LocationTextDialogFragment to Dagger's Android injector map, so the dispatching injector
 * can create a subcomponent for each dialog instance and inject its members.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.location.LocationTextDialogFragment;

@dagger.Module(
        subcomponents = ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent.class)
public abstract class ViewModule_LocationTextDialogFragment {
  private ViewModule_LocationTextDialogFragment() {}

  /**
   * The key is the exact class; LocationTextFragment has its own separate entry, and neither entry
   * covers the other.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationTextDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LocationTextDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LocationTextDialogFragmentSubcomponent extends AndroidInjector<LocationTextDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LocationTextDialogFragment> {}
  }
}
