/*
 * Declares a subcomponent for injecting OrganizationSearchFragment and puts its Factory into the
 * class-keyed map of AndroidInjector factories.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.organization.list.OrganizationSearchFragment;

/**
 * The module name comes from organizationListFragment, but the type bound is
 * OrganizationSearchFragment, and that class is the map key.
 */
@dagger.Module(
        subcomponents = ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent.class)
public abstract class ViewModule_OrganizationListFragment {
  private ViewModule_OrganizationListFragment() {}

  /**
   * The entry is found by the instance's exact class, so only OrganizationSearchFragment instances
   * reach this factory, not subclasses of it.
   */
  @Binds
  @IntoMap
  @ClassKey(OrganizationSearchFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganizationSearchFragmentSubcomponent.Factory builder);

  /**
   * Its only job is the inherited inject method for an OrganizationSearchFragment; the annotation
   * names no modules, so it adds no bindings of its own.
   */
  @Subcomponent
  public interface OrganizationSearchFragmentSubcomponent extends AndroidInjector<OrganizationSearchFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganizationSearchFragment> {}
  }
}
