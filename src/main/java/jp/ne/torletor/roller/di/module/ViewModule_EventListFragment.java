/*
 * Adds EventListFragment to Dagger's Android injector map so it can be injected through a
 * per-instance subcomponent.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.event.list.EventListFragment;

@dagger.Module(
        subcomponents = ViewModule_EventListFragment.EventListFragmentSubcomponent.class)
public abstract class ViewModule_EventListFragment {
  private ViewModule_EventListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(EventListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      EventListFragmentSubcomponent.Factory builder);

  /**
   * A subcomponent without its own modules: anything EventListFragment injects must be bound in
   * the parent graph, or Dagger fails when it builds the graph.
   */
  @Subcomponent
  public interface EventListFragmentSubcomponent extends AndroidInjector<EventListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventListFragment> {}
  }
}
