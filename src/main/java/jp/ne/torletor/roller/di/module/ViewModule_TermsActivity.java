package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.term.TermsActivity;

/**
 * Enters TermsActivity's subcomponent factory under its class key; the Activity extends the
 * framework DaggerActivity, and the key is still its own class.
 */
@dagger.Module(
        subcomponents = ViewModule_TermsActivity.TermsActivitySubcomponent.class)
public abstract class ViewModule_TermsActivity {
  private ViewModule_TermsActivity() {}

  /**
   * Dagger reads only this signature; a second entry with the same class key anywhere in the graph
   * fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(TermsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TermsActivitySubcomponent.Factory builder);

  /**
   * One instance is created for each TermsActivity injected, through the Factory below.
   */
  @Subcomponent
  public interface TermsActivitySubcomponent extends AndroidInjector<TermsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TermsActivity> {}
  }
}
