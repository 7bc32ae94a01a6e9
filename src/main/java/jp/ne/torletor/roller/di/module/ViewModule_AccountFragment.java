/*
 * Makes AccountFragment injectable through Dagger's Android support by mapping its class to a
 * factory for a per-instance injector subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.account.AccountFragment;

@dagger.Module(
        subcomponents = ViewModule_AccountFragment.AccountFragmentSubcomponent.class)
public abstract class ViewModule_AccountFragment {
  private ViewModule_AccountFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so every dependency of AccountFragment must come from the
   * parent component.
   */
  @Subcomponent
  public interface AccountFragmentSubcomponent extends AndroidInjector<AccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountFragment> {}
  }
}
