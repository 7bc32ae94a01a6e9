/*
 * Binds MapFragment's class to an injector factory in Dagger's Android map; the module name
 * differs, but lookup uses only the class key.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.map.MapFragment;

@dagger.Module(
        subcomponents = ViewModule_EventMapFragment.MapFragmentSubcomponent.class)
public abstract class ViewModule_EventMapFragment {
  private ViewModule_EventMapFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MapFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so MapFragment's dependencies come from the parent component.
   */
  @Subcomponent
  public interface MapFragmentSubcomponent extends AndroidInjector<MapFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MapFragment> {}
  }
}
