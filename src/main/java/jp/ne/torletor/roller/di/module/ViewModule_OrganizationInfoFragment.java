/*
 * Declares the subcomponent Dagger uses to inject OrganizationInfoFragment and binds its Factory
 * into the map of AndroidInjector factories under the fragment's class.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoFragment;

/**
 * Enters OrganizationInfoFragment's factory into the injector map; its key differs from
 * OrganizationInfoActivity's, so both can be bound side by side.
 */
@dagger.Module(
        subcomponents = ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent.class)
public abstract class ViewModule_OrganizationInfoFragment {
  private ViewModule_OrganizationInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrganizationInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganizationInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OrganizationInfoFragmentSubcomponent extends AndroidInjector<OrganizationInfoFragment> {
    /**
     * Dagger implements this interface; create takes the fragment instance and returns an injector
     * for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganizationInfoFragment> {}
  }
}
