/*
 * Dagger module that declares a subcomponent for RollerBroadcastReceiver and puts its factory into
 * the multibound map keyed by RollerBroadcastReceiver.class, where dagger-android looks up the
 * injector for a given instance.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.RollerBroadcastReceiver;

@Module(subcomponents = ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent.class)
public abstract class ServiceModule_ContributeRollerBroadcastReceiver {
  /**
   * Private constructor because the module has only abstract binding methods and is never
   * instantiated.
   */
  private ServiceModule_ContributeRollerBroadcastReceiver() {}

  @Binds
  @IntoMap
  @ClassKey(RollerBroadcastReceiver.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RollerBroadcastReceiverSubcomponent.Factory builder);

  @Subcomponent
  public interface RollerBroadcastReceiverSubcomponent extends AndroidInjector<RollerBroadcastReceiver> {
    /**
     * Given the RollerBroadcastReceiver instance, this factory returns the subcomponent that
     * injects it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RollerBroadcastReceiver> {}
  }
}
