package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jp.ne.torletor.roller.DialogNotification;
import jp.ne.torletor.roller.DialogNotificationEventBroker;

/**
 * Dagger factory that builds a DialogNotification from the ApplicationModule and a broker fetched
 * from brokerProvider, checking that the module does not return null.
 */
public final class ApplicationModule_ProvideDialogNotificationFactory
  implements Factory<DialogNotification> {
  private final ApplicationModule module;

  /**
   * A Provider rather than an instance, so the broker is resolved only when get() runs, not when
   * the factory is made.
   */
  private final Provider<DialogNotificationEventBroker> brokerProvider;

  public ApplicationModule_ProvideDialogNotificationFactory(ApplicationModule module,
      Provider<DialogNotificationEventBroker> brokerProvider) {
    this.module = module;
    this.brokerProvider = brokerProvider;
  }

  @Override
  public DialogNotification get() {
    // The broker is fetched from its provider on each call; with the broker bound as a singleton,
    // every DialogNotification built here gets the same broker.
    return provideDialogNotification(module, brokerProvider.get());
  }

  public static ApplicationModule_ProvideDialogNotificationFactory create(
      ApplicationModule module,
      Provider<DialogNotificationEventBroker> brokerProvider) {
    return new ApplicationModule_ProvideDialogNotificationFactory(module, brokerProvider);
  }

  public static DialogNotification provideDialogNotification(ApplicationModule instance,
      DialogNotificationEventBroker broker) {
    return Preconditions.checkNotNull(instance.provideDialogNotification(broker), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
