/*
 * Dagger module that declares a subcomponent for GpsLocationService and puts its factory into the
 * multibound map keyed by GpsLocationService.class, where dagger-android looks up the injector for
 * a given instance.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.service.android.GpsLocationService;

@Module(subcomponents = ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent.class)
public abstract class ServiceModule_ContributeGpsLocationService {
  /**
   * Private constructor because the module has only abstract binding methods and is never
   * instantiated.
   */
  private ServiceModule_ContributeGpsLocationService() {}

  @Binds
  @IntoMap
  @ClassKey(GpsLocationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      GpsLocationServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface GpsLocationServiceSubcomponent extends AndroidInjector<GpsLocationService> {
    /**
     * Given the GpsLocationService instance, this factory returns the subcomponent that injects
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GpsLocationService> {}
  }
}
