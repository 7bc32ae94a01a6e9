package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.widget.UserAdapter;

/**
 * Gives UserAdapter a subcomponent and map entry like a screen, keyed by the adapter's class.
 * Lookup is by the concrete class, so only UserAdapter itself is covered.
 */
@dagger.Module(
        subcomponents = ViewModule_UserAdapter.UserAdapterSubcomponent.class)
public abstract class ViewModule_UserAdapter {
  private ViewModule_UserAdapter() {}

  /**
   * Never called; Dagger turns this signature into a map entry holding the subcomponent factory.
   */
  @Binds
  @IntoMap
  @ClassKey(UserAdapter.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      UserAdapterSubcomponent.Factory builder);

  /**
   * UserAdapter is not a framework type, so the code creating it must request its injection
   * through this map.
   */
  @Subcomponent
  public interface UserAdapterSubcomponent extends AndroidInjector<UserAdapter> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<UserAdapter> {}
  }
}
