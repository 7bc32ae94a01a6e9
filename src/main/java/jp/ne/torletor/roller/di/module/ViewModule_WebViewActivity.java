/*
 * Declares the subcomponent that injects WebViewActivity and binds its generated Factory under
 * that class in the map of AndroidInjector factories.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.widget.WebViewActivity;

/**
 * Registers WebViewActivity's injector factory by class key, through the subcomponent and Factory
 * declared below.
 */
@dagger.Module(
        subcomponents = ViewModule_WebViewActivity.WebViewActivitySubcomponent.class)
public abstract class ViewModule_WebViewActivity {
  private ViewModule_WebViewActivity() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewActivitySubcomponent.Factory builder);

  /**
   * Extends AndroidInjector for WebViewActivity, so inject is its only method; it names no modules
   * of its own.
   */
  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}
