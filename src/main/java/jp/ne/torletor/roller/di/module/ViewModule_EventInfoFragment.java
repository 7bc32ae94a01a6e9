/*
 * Registers EventInfoFragment for Dagger Android injection: the dispatching injector finds this
 * entry by the fragment's exact class and injects it through a new subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.event.detail.EventInfoFragment;

@dagger.Module(
        subcomponents = ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent.class)
public abstract class ViewModule_EventInfoFragment {
  private ViewModule_EventInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EventInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface EventInfoFragmentSubcomponent extends AndroidInjector<EventInfoFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventInfoFragment> {}
  }
}
