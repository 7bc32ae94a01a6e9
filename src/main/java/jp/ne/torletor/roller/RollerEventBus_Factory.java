/*
 * Supplies RollerEventBus instances to the injector: create always returns one shared factory,
 * held in a lazily loaded holder class, while get and newInstance build a new bus on each call.
 */
package jp.ne.torletor.roller;

import dagger.internal.Factory;

public final class RollerEventBus_Factory implements Factory<RollerEventBus> {
  @Override
  public RollerEventBus get() {
    return newInstance();
  }

  public static RollerEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RollerEventBus newInstance() {
    return new RollerEventBus();
  }

  private static final class InstanceHolder {
    private static final RollerEventBus_Factory INSTANCE = new RollerEventBus_Factory();
  }
}
