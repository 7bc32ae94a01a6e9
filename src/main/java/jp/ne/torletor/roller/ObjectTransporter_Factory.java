/*
 * Dagger factory for ObjectTransporter: get and newInstance build a new transporter on each call,
 * and create returns the one shared factory.
 */
package jp.ne.torletor.roller;

import dagger.internal.Factory;

public final class ObjectTransporter_Factory implements Factory<ObjectTransporter> {
  private static final ObjectTransporter_Factory INSTANCE = new ObjectTransporter_Factory();

  @Override
  public ObjectTransporter get() {
    return new ObjectTransporter();
  }

  public static ObjectTransporter_Factory create() {
    return INSTANCE;
  }

  public static ObjectTransporter newInstance() {
    return new ObjectTransporter();
  }
}
