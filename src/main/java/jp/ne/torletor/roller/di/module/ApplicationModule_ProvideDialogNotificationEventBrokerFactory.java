/*
 * Dagger factory that produces a DialogNotificationEventBroker by calling the stored
 * ApplicationModule each time get() is invoked, with a null check on the result.
 */
package jp.ne.torletor.roller.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import jp.ne.torletor.roller.DialogNotificationEventBroker;

public final class ApplicationModule_ProvideDialogNotificationEventBrokerFactory
  implements Factory<DialogNotificationEventBroker> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDialogNotificationEventBrokerFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DialogNotificationEventBroker get() {
    // Every call reaches the module and builds a new broker; one shared instance comes only from
    // the @Singleton scope Dagger applies around this factory.
    return provideDialogNotificationEventBroker(module);
  }

  public static ApplicationModule_ProvideDialogNotificationEventBrokerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDialogNotificationEventBrokerFactory(module);
  }

  public static DialogNotificationEventBroker provideDialogNotificationEventBroker(
      ApplicationModule instance) {
    // A null return throws NullPointerException instead of being injected.
    return Preconditions.checkNotNull(instance.provideDialogNotificationEventBroker(), "Cannot return null from a non-\u0040Nullable \u0040Provides method");
  }
}
