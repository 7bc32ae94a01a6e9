/*
 * Declares a Dagger subcomponent that injects OrganizationInfoActivity and binds that
 * subcomponent's Factory into the class-keyed map of AndroidInjector factories. Listing the
 * subcomponent in @dagger.Module makes Dagger generate it and its Factory, and the @Binds method
 * exposes that generated Factory as the map entry.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoActivity;

/**
 * Binds OrganizationInfoActivity's subcomponent factory by class key, so the Activity can be
 * injected when it starts.
 */
@dagger.Module(
        subcomponents = ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent.class)
public abstract class ViewModule_OrganizationInfoActivity {
  /**
   * The module holds only an abstract binding and nested interfaces, so it is never instantiated.
   */
  private ViewModule_OrganizationInfoActivity() {}

  @Binds
  @IntoMap
  @ClassKey(OrganizationInfoActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrganizationInfoActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface OrganizationInfoActivitySubcomponent extends AndroidInjector<OrganizationInfoActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrganizationInfoActivity> {}
  }
}
