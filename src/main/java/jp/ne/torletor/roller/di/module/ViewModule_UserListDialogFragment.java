package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.widget.UserListDialogFragment;

/**
 * Gives UserListDialogFragment its own subcomponent and map entry, kept apart from
 * UserListFragment's because each class key must be unique in the map.
 */
@dagger.Module(
        subcomponents = ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent.class)
public abstract class ViewModule_UserListDialogFragment {
  private ViewModule_UserListDialogFragment() {}

  /**
   * Never called; Dagger uses the signature to store this factory under UserListDialogFragment's
   * class key.
   */
  @Binds
  @IntoMap
  @ClassKey(UserListDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserListDialogFragmentSubcomponent.Factory builder);

  /**
   * A subclass is injected by its own concrete class, so it does not share UserListFragment's
   * entry even if one extends the other.
   */
  @Subcomponent
  public interface UserListDialogFragmentSubcomponent extends AndroidInjector<UserListDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListDialogFragment> {}
  }
}
