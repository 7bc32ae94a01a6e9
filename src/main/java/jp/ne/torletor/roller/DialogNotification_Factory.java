/*
 * Dagger factory that builds a DialogNotification around a broker. get asks the provider for a
 * broker on each call, so whether two instances share a broker depends on that provider's scope.
 * newInstance takes the broker directly, and create wraps a provider in a new factory.
 */
package jp.ne.torletor.roller;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogNotification_Factory implements Factory<DialogNotification> {
  private final Provider<DialogNotificationEventBroker> eventBrokerProvider;

  public DialogNotification_Factory(Provider<DialogNotificationEventBroker> eventBrokerProvider) {
    this.eventBrokerProvider = eventBrokerProvider;
  }

  @Override
  public DialogNotification get() {
    return new DialogNotification(eventBrokerProvider.get());
  }

  public static DialogNotification_Factory create(
      Provider<DialogNotificationEventBroker> eventBrokerProvider) {
    return new DialogNotification_Factory(eventBrokerProvider);
  }

  public static DialogNotification newInstance(DialogNotificationEventBroker eventBroker) {
    return new DialogNotification(eventBroker);
  }
}
