/*
 * Registers ImageViewActivity in Dagger's Android injector map; each activity instance passed to
 * the dispatching injector gets a new subcomponent that fills its @Inject members.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.widget.ImageViewActivity;

@dagger.Module(
        subcomponents = ViewModule_ImageViewActivity.ImageViewActivitySubcomponent.class)
public abstract class ViewModule_ImageViewActivity {
  private ViewModule_ImageViewActivity() {}

  /**
   * Matching is by exact class, so subclasses of ImageViewActivity are not covered by this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ImageViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ImageViewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ImageViewActivitySubcomponent extends AndroidInjector<ImageViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ImageViewActivity> {}
  }
}
