/*
 * Adds an entry for OssLicenseFragment to Dagger's class-keyed map of AndroidInjector factories,
 * backed by the nested subcomponent that performs the injection.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.other.lisence.OssLicenseFragment;

/**
 * Binds OssLicenseFragment's injector factory under its class key, through the subcomponent
 * declared below.
 */
@dagger.Module(
        subcomponents = ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent.class)
public abstract class ViewModule_OssLicenseFragment {
  /**
   * Private because Dagger only reads this module's annotations and abstract binding, and never
   * needs an instance.
   */
  private ViewModule_OssLicenseFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OssLicenseFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OssLicenseFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface OssLicenseFragmentSubcomponent extends AndroidInjector<OssLicenseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OssLicenseFragment> {}
  }
}
