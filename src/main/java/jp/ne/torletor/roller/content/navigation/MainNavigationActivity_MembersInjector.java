/*
 * Fills the injected fields of a MainNavigationActivity from thirteen providers. The constructor,
 * or create, only stores the providers; injectMembers then calls get() on each one and writes the
 * result into the activity. Fields are set from superclass to subclass: first the dagger-android
 * injector field from DaggerAppCompatActivity, then the BaseActivity fields, then the activity's
 * own fields through the static inject methods at the bottom. Every injectMembers call asks the
 * providers again, so whether the activity gets new or shared objects depends on how each provider
 * is bound.
 */
package jp.ne.torletor.roller.content.navigation;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.content.BaseActivity_MembersInjector;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public final class MainNavigationActivity_MembersInjector implements MembersInjector<MainNavigationActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that DaggerAppCompatActivity keeps, so the activity
   * can inject the fragments and other Android objects it hosts.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Read twice per injection: once for BaseActivity's event bus field and once for the activity's
   * own eventBus field.
   */
  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  /**
   * Like eventBusProvider, called twice per injection: once for BaseActivity and once for the
   * activity's own sDevice field.
   */
  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IOrganizationService> sOrganizationProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  private final Provider<IAwsService> sAwsProvider;

  private final Provider<IEventService> sEventProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IImageService> sImageProvider;

  /**
   * Only stores the providers and calls none of them. get() runs inside injectMembers, once per
   * field per injection.
   */
  public MainNavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<AccountUseCase> useCaseProvider,
      Provider<IAwsService> sAwsProvider,
      Provider<IEventService> sEventProvider,
      Provider<IChatService> sChatProvider,
      Provider<IImageService> sImageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sAccountProvider = sAccountProvider;
    this.sOrganizationProvider = sOrganizationProvider;
    this.useCaseProvider = useCaseProvider;
    this.sAwsProvider = sAwsProvider;
    this.sEventProvider = sEventProvider;
    this.sChatProvider = sChatProvider;
    this.sImageProvider = sImageProvider;
  }

  /**
   * Static factory that passes the thirteen providers, in the same order, straight to the
   * constructor.
   */
  public static MembersInjector<MainNavigationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IOrganizationService> sOrganizationProvider,
      Provider<AccountUseCase> useCaseProvider,
      Provider<IAwsService> sAwsProvider,
      Provider<IEventService> sEventProvider,
      Provider<IChatService> sChatProvider,
      Provider<IImageService> sImageProvider) {
    return new MainNavigationActivity_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, apiServiceProvider, sAccountProvider, sOrganizationProvider, useCaseProvider, sAwsProvider, sEventProvider, sChatProvider, sImageProvider);
  }

  @Override
  public void injectMembers(MainNavigationActivity instance) {
    // Inherited fields come first, so every dependency of the base classes is in place before the
    // activity's own fields are written.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseActivity_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    // From here on, the fields written belong to MainNavigationActivity itself, through the static
    // methods below.
    injectApiService(instance, apiServiceProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSOrganization(instance, sOrganizationProvider.get());
    injectUseCase(instance, useCaseProvider.get());
    // eventBusProvider and sDeviceProvider are called a second time here. Whether these objects
    // are the ones given to BaseActivity above depends on each provider's scoping.
    injectEventBus(instance, eventBusProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
    injectSAws(instance, sAwsProvider.get());
    injectSEvent(instance, sEventProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectSImage(instance, sImageProvider.get());
  }

  /**
   * Each static inject method assigns one field directly, so that field must be visible from this
   * package. Because these methods are public and static, any caller can set a single field
   * without running injectMembers.
   */
  public static void injectApiService(MainNavigationActivity instance,
      RollerApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Writes the account service field, with no null check; the same holds for every setter below.
   */
  public static void injectSAccount(MainNavigationActivity instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSOrganization(MainNavigationActivity instance,
      IOrganizationService sOrganization) {
    instance.sOrganization = sOrganization;
  }

  /**
   * Sets the AccountUseCase; the next four setters follow the same one-assignment pattern.
   */
  public static void injectUseCase(MainNavigationActivity instance, AccountUseCase useCase) {
    instance.useCase = useCase;
  }

  public static void injectEventBus(MainNavigationActivity instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectSDevice(MainNavigationActivity instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }

  /**
   * The AWS, event, chat and image service setters are called last in injectMembers, after the
   * account and organization fields.
   */
  public static void injectSAws(MainNavigationActivity instance, IAwsService sAws) {
    instance.sAws = sAws;
  }

  public static void injectSEvent(MainNavigationActivity instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }

  public static void injectSChat(MainNavigationActivity instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectSImage(MainNavigationActivity instance, IImageService sImage) {
    instance.sImage = sImage;
  }
}
