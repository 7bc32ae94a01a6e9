/*
 * Declares the subcomponent that injects UserListFragment and binds its Factory into Dagger's
 * class-keyed map of AndroidInjector factories.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.widget.UserListFragment;

/**
 * Registers UserListFragment's injector factory by class key; without this entry its injection
 * fails at runtime.
 */
@dagger.Module(
        subcomponents = ViewModule_UserListFragment.UserListFragmentSubcomponent.class)
public abstract class ViewModule_UserListFragment {
  private ViewModule_UserListFragment() {}

  /**
   * A second map entry with this same class key in one component would make Dagger reject the map
   * when it builds the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(UserListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface UserListFragmentSubcomponent extends AndroidInjector<UserListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListFragment> {}
  }
}
