/*
 * Lets the dispatching injector handle AccountRegisterFragment: the fragment's exact class is the
 * map key, and the value is a factory that builds a subcomponent bound to that one fragment
 * instance.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.register.AccountRegisterFragment;

@dagger.Module(
        subcomponents = ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent.class)
public abstract class ViewModule_AccountRegisterFragment {
  /**
   * Never instantiated; Dagger only reads the abstract declarations.
   */
  private ViewModule_AccountRegisterFragment() {}

  @Binds
  @IntoMap
  @ClassKey(AccountRegisterFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AccountRegisterFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface AccountRegisterFragmentSubcomponent extends AndroidInjector<AccountRegisterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountRegisterFragment> {}
  }
}
