/*
 * Gives MemoDialogFragment its own injector subcomponent and adds that subcomponent's factory to
 * the class-keyed map that dagger-android reads at injection time.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.memo.MemoDialogFragment;

/**
 * Binds MemoDialogFragment separately from MemoFragment, since each concrete class needs its own
 * unique map key.
 */
@dagger.Module(
        subcomponents = ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent.class)
public abstract class ViewModule_MemoDialogFragment {
  private ViewModule_MemoDialogFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MemoDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MemoDialogFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so MemoDialogFragment's fields are filled only from
   * bindings its parent component provides.
   */
  @Subcomponent
  public interface MemoDialogFragmentSubcomponent extends AndroidInjector<MemoDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MemoDialogFragment> {}
  }
}
