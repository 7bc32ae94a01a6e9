/*
 * Maps EventInfoActivity's class to an injector factory in Dagger's Android multibinding, so each
 * activity instance gets a fresh subcomponent that injects its members.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.event.detail.EventInfoActivity;

@dagger.Module(
        subcomponents = ViewModule_EventInfoActivity.EventInfoActivitySubcomponent.class)
public abstract class ViewModule_EventInfoActivity {
  /**
   * Private so the module is never instantiated; all of its bindings are abstract.
   */
  private ViewModule_EventInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(EventInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventInfoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EventInfoActivitySubcomponent extends AndroidInjector<EventInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventInfoActivity> {}
  }
}
