/*
 * The factory is entered with @Binds, so Dagger generates its implementation and nothing here
 * constructs it.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.memo.MemoFragment;

/**
 * Registers MemoFragment's subcomponent factory, keyed by its class, for runtime injection through
 * the map.
 */
@dagger.Module(
        subcomponents = ViewModule_MemoFragment.MemoFragmentSubcomponent.class)
public abstract class ViewModule_MemoFragment {
  private ViewModule_MemoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MemoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MemoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MemoFragmentSubcomponent extends AndroidInjector<MemoFragment> {
    /**
     * create takes the MemoFragment instance to be injected and returns the injector built for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemoFragment> {}
  }
}
