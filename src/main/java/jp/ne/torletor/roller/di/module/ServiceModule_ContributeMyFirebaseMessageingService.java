/*
 * Dagger module that declares a subcomponent for MyFirebaseMessagingService and puts its factory
 * into the multibound map keyed by MyFirebaseMessagingService.class, where dagger-android looks up
 * the injector for a given instance.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;

@Module(subcomponents = ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent.class)
public abstract class ServiceModule_ContributeMyFirebaseMessageingService {
  /**
   * Private constructor because the module has only abstract binding methods and is never
   * instantiated.
   */
  private ServiceModule_ContributeMyFirebaseMessageingService() {}

  @Binds
  @IntoMap
  @ClassKey(MyFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyFirebaseMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface MyFirebaseMessagingServiceSubcomponent extends AndroidInjector<MyFirebaseMessagingService> {
    /**
     * Given the MyFirebaseMessagingService instance, this factory returns the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyFirebaseMessagingService> {}
  }
}
