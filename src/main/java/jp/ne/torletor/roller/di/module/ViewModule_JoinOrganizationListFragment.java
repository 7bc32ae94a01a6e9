/*
 * Binds OrganizationListFragment into Dagger's Android injector map; the module's name differs
 * from the class, but only the ClassKey decides which object this entry serves.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.organization.list.OrganizationListFragment;

@dagger.Module(
        subcomponents = ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent.class)
public abstract class ViewModule_JoinOrganizationListFragment {
  private ViewModule_JoinOrganizationListFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrganizationListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganizationListFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so OrganizationListFragment is injected only from bindings in the
   * parent component plus its own instance.
   */
  @Subcomponent
  public interface OrganizationListFragmentSubcomponent extends AndroidInjector<OrganizationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganizationListFragment> {}
  }
}
