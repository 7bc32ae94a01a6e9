/*
 * Dagger factory for DialogNotificationEventBroker: get and newInstance each build a new broker
 * with its no-argument constructor, while create returns the one shared factory.
 */
package jp.ne.torletor.roller;

import dagger.internal.Factory;

public final class DialogNotificationEventBroker_Factory implements Factory<DialogNotificationEventBroker> {
  private static final DialogNotificationEventBroker_Factory INSTANCE = new DialogNotificationEventBroker_Factory();

  @Override
  public DialogNotificationEventBroker get() {
    return new DialogNotificationEventBroker();
  }

  public static DialogNotificationEventBroker_Factory create() {
    return INSTANCE;
  }

  public static DialogNotificationEventBroker newInstance() {
    return new DialogNotificationEventBroker();
  }
}
