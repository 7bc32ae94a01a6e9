/*
 * Supplies OrganizationEventListFragment's injector subcomponent and binds its factory into the
 * class-keyed injector map, so dagger-android can find it at runtime.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.event.list.OrganizationEventListFragment;

/**
 * Enters OrganizationEventListFragment's factory under its exact class key; its parent class
 * AbstractEventListFragment gets no entry from this.
 */
@dagger.Module(
        subcomponents = ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent.class)
public abstract class ViewModule_OrganizationEventListFragment {
  /**
   * Only the annotations matter; the private constructor keeps the module from being instantiated.
   */
  private ViewModule_OrganizationEventListFragment() {}

  /**
   * The key must match the runtime class exactly, so a subclass of OrganizationEventListFragment
   * would need an entry of its own.
   */
  @Binds
  @IntoMap
  @ClassKey(OrganizationEventListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganizationEventListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OrganizationEventListFragmentSubcomponent extends AndroidInjector<OrganizationEventListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganizationEventListFragment> {}
  }
}
