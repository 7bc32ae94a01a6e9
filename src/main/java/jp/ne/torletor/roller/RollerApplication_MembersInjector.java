/*
 * Dagger members injector that fills RollerApplication's injected fields from five providers.
 * injectMembers first sets the DaggerApplication android injector, then assigns the global
 * properties, object transporter, dialog notification and event bus in that order, calling each
 * provider once per call. The static inject methods write directly to the application's fields, so
 * those fields must stay non-private and this class must stay in their package. create only
 * bundles the providers into a new injector.
 */
package jp.ne.torletor.roller;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RollerApplication_MembersInjector implements MembersInjector<RollerApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<ObjectTransporter> objectTransporterProvider;

  private final Provider<DialogNotification> dialogNotificationProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  public RollerApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<ObjectTransporter> objectTransporterProvider,
      Provider<DialogNotification> dialogNotificationProvider,
      Provider<RollerEventBus> eventBusProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.objectTransporterProvider = objectTransporterProvider;
    this.dialogNotificationProvider = dialogNotificationProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<RollerApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<ObjectTransporter> objectTransporterProvider,
      Provider<DialogNotification> dialogNotificationProvider,
      Provider<RollerEventBus> eventBusProvider) {
    return new RollerApplication_MembersInjector(androidInjectorProvider, globalPropertiesProvider, objectTransporterProvider, dialogNotificationProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(RollerApplication instance) {
    // The base-class injector is set first. The four assignments after it are plain field writes
    // and do not depend on one another.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectObjectTransporter(instance, objectTransporterProvider.get());
    injectDialogNotification(instance, dialogNotificationProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  /**
   * Each static inject method is one field assignment with no null check, so a null from a
   * provider is stored as it is.
   */
  public static void injectGlobalProperties(
      RollerApplication instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }

  public static void injectObjectTransporter(
      RollerApplication instance, ObjectTransporter objectTransporter) {
    instance.objectTransporter = objectTransporter;
  }

  public static void injectDialogNotification(
      RollerApplication instance, DialogNotification dialogNotification) {
    instance.dialogNotification = dialogNotification;
  }

  public static void injectEventBus(RollerApplication instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
