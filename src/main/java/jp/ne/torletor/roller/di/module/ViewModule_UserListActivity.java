/*
 * Declares a subcomponent that injects UserListActivity and binds its Factory into the class-keyed
 * map of AndroidInjector factories.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.widget.UserListActivity;

/**
 * Enters UserListActivity's subcomponent factory into the class-keyed map, so the Activity can be
 * injected when it starts.
 */
@dagger.Module(
        subcomponents = ViewModule_UserListActivity.UserListActivitySubcomponent.class)
public abstract class ViewModule_UserListActivity {
  private ViewModule_UserListActivity() {}

  @Binds
  @IntoMap
  @ClassKey(UserListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserListActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface UserListActivitySubcomponent extends AndroidInjector<UserListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserListActivity> {}
  }
}
