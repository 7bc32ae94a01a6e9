/*
 * Adds AccountEditFragment to Dagger's Android injector map, so the dispatching injector can build
 * a subcomponent for each such fragment and fill its @Inject members from it.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.account.AccountEditFragment;

@dagger.Module(
        subcomponents = ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent.class)
public abstract class ViewModule_AccountEditFragment {
  private ViewModule_AccountEditFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountEditFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountEditFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountEditFragmentSubcomponent extends AndroidInjector<AccountEditFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountEditFragment> {}
  }
}
