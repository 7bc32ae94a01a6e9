/*
 * Makes JoinInfoFragment injectable by mapping its class to the factory of a subcomponent built
 * for each fragment instance.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.event.JoinInfoFragment;

@dagger.Module(
        subcomponents = ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent.class)
public abstract class ViewModule_JoinInfoFragment {
  private ViewModule_JoinInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(JoinInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      JoinInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface JoinInfoFragmentSubcomponent extends AndroidInjector<JoinInfoFragment> {
    /**
     * create receives the fragment and binds it into the new subcomponent, which then injects that
     * same instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<JoinInfoFragment> {}
  }
}
