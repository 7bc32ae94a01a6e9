/*
 * Wires the app's object graph with the Dagger library. A Builder collects the modules, and the
 * private constructor runs initialize once to create every provider. The public inject overloads
 * and locationService then read objects from those providers. Application-wide services are
 * wrapped so each component hands out one shared instance, while use cases are built fresh on each
 * injection. Activities, fragments, services and the broadcast receiver are injected through a
 * class-keyed map of per-type factories that a DispatchingAndroidInjector consults at run time.
 * Several services depend on each other in loops, so initialize creates placeholder providers
 * first and fills them in later, which makes the order of its statements matter.
 */
package jp.ne.torletor.roller.di;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import jp.ne.torletor.roller.DialogNotification;
import jp.ne.torletor.roller.DialogNotificationEventBroker;
import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.ObjectTransporter;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerApplication_MembersInjector;
import jp.ne.torletor.roller.RollerBroadcastReceiver;
import jp.ne.torletor.roller.RollerBroadcastReceiver_MembersInjector;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.RollerLifecycleObserver;
import jp.ne.torletor.roller.RollerLifecycleObserver_MembersInjector;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.content.BaseActivity_MembersInjector;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.content.account.AccountEditFragment;
import jp.ne.torletor.roller.content.account.AccountEditFragment_MembersInjector;
import jp.ne.torletor.roller.content.account.AccountFragment;
import jp.ne.torletor.roller.content.account.AccountFragment_MembersInjector;
import jp.ne.torletor.roller.content.account.PasswordEditFragment;
import jp.ne.torletor.roller.content.account.PasswordEditFragment_MembersInjector;
import jp.ne.torletor.roller.content.chat.ChatMessageAdapter;
import jp.ne.torletor.roller.content.chat.ChatMessageAdapter_MembersInjector;
import jp.ne.torletor.roller.content.chat.ChatMessageDialogFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment_MembersInjector;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.content.event.JoinInfoFragment_MembersInjector;
import jp.ne.torletor.roller.content.event.detail.EventInfoActivity;
import jp.ne.torletor.roller.content.event.detail.EventInfoFragment;
import jp.ne.torletor.roller.content.event.detail.EventInfoFragment_MembersInjector;
import jp.ne.torletor.roller.content.event.list.AbstractEventListFragment_MembersInjector;
import jp.ne.torletor.roller.content.event.list.EventListAdapter;
import jp.ne.torletor.roller.content.event.list.EventListAdapter_MembersInjector;
import jp.ne.torletor.roller.content.event.list.EventListFragment;
import jp.ne.torletor.roller.content.event.list.EventListFragment_MembersInjector;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListAdapter;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListAdapter_MembersInjector;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListFragment;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListFragment_MembersInjector;
import jp.ne.torletor.roller.content.location.LocationTextDialogFragment;
import jp.ne.torletor.roller.content.location.LocationTextFragment;
import jp.ne.torletor.roller.content.location.LocationTextFragment_MembersInjector;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.login.LoginActivity_MembersInjector;
import jp.ne.torletor.roller.content.login.LoginFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.map.MapFragment_MembersInjector;
import jp.ne.torletor.roller.content.memo.MemoAdapter;
import jp.ne.torletor.roller.content.memo.MemoAdapter_MembersInjector;
import jp.ne.torletor.roller.content.memo.MemoDialogFragment;
import jp.ne.torletor.roller.content.memo.MemoFragment;
import jp.ne.torletor.roller.content.memo.MemoFragment_MembersInjector;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity_MembersInjector;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoActivity;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoFragment;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoFragment_MembersInjector;
import jp.ne.torletor.roller.content.organization.list.OrganizationListFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationListFragment_MembersInjector;
import jp.ne.torletor.roller.content.organization.list.OrganizationSearchFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationSearchFragment_MembersInjector;
import jp.ne.torletor.roller.content.other.help.HelpFragment;
import jp.ne.torletor.roller.content.other.lisence.OssLicenseFragment;
import jp.ne.torletor.roller.content.register.AccountRegisterFragment;
import jp.ne.torletor.roller.content.register.AccountRegisterFragment_MembersInjector;
import jp.ne.torletor.roller.content.splash.SplashActivity;
import jp.ne.torletor.roller.content.splash.SplashActivity_MembersInjector;
import jp.ne.torletor.roller.content.term.TermsActivity;
import jp.ne.torletor.roller.debug.DebugFragment;
import jp.ne.torletor.roller.debug.DebugFragment_MembersInjector;
import jp.ne.torletor.roller.di.module.ApiModule;
import jp.ne.torletor.roller.di.module.ApiModule_ProvideApiServiceFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideApplicationFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideContextFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideDialogNotificationEventBrokerFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideDialogNotificationFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideGlobalPropertiesFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideObjectTransporterFactory;
import jp.ne.torletor.roller.di.module.ApplicationModule_ProvideRollerEventBusHolderFactory;
import jp.ne.torletor.roller.di.module.DaoModule;
import jp.ne.torletor.roller.di.module.ServiceModule_ContributeGpsLocationService;
import jp.ne.torletor.roller.di.module.ServiceModule_ContributeMyFirebaseMessageingService;
import jp.ne.torletor.roller.di.module.ServiceModule_ContributeRollerBroadcastReceiver;
import jp.ne.torletor.roller.di.module.ViewModule_AccountEditFragment;
import jp.ne.torletor.roller.di.module.ViewModule_AccountFragment;
import jp.ne.torletor.roller.di.module.ViewModule_AccountRegisterFragment;
import jp.ne.torletor.roller.di.module.ViewModule_ChatMessageDialogFragment;
import jp.ne.torletor.roller.di.module.ViewModule_ChatMessageFragment;
import jp.ne.torletor.roller.di.module.ViewModule_DebugFragment;
import jp.ne.torletor.roller.di.module.ViewModule_EventInfoActivity;
import jp.ne.torletor.roller.di.module.ViewModule_EventInfoFragment;
import jp.ne.torletor.roller.di.module.ViewModule_EventListFragment;
import jp.ne.torletor.roller.di.module.ViewModule_EventMapFragment;
import jp.ne.torletor.roller.di.module.ViewModule_HelpFragment;
import jp.ne.torletor.roller.di.module.ViewModule_ImageViewActivity;
import jp.ne.torletor.roller.di.module.ViewModule_JoinInfoFragment;
import jp.ne.torletor.roller.di.module.ViewModule_JoinOrganizationListFragment;
import jp.ne.torletor.roller.di.module.ViewModule_LocationTextDialogFragment;
import jp.ne.torletor.roller.di.module.ViewModule_LocationTextFragment;
import jp.ne.torletor.roller.di.module.ViewModule_LoginActivity;
import jp.ne.torletor.roller.di.module.ViewModule_LoginFragment;
import jp.ne.torletor.roller.di.module.ViewModule_MainActivity;
import jp.ne.torletor.roller.di.module.ViewModule_MemoDialogFragment;
import jp.ne.torletor.roller.di.module.ViewModule_MemoFragment;
import jp.ne.torletor.roller.di.module.ViewModule_OrganizationEventListFragment;
import jp.ne.torletor.roller.di.module.ViewModule_OrganizationInfoActivity;
import jp.ne.torletor.roller.di.module.ViewModule_OrganizationInfoFragment;
import jp.ne.torletor.roller.di.module.ViewModule_OrganizationListFragment;
import jp.ne.torletor.roller.di.module.ViewModule_OssLicenseFragment;
import jp.ne.torletor.roller.di.module.ViewModule_PasswordEditFragment;
import jp.ne.torletor.roller.di.module.ViewModule_SplashActivity;
import jp.ne.torletor.roller.di.module.ViewModule_TermsActivity;
import jp.ne.torletor.roller.di.module.ViewModule_UserAdapter;
import jp.ne.torletor.roller.di.module.ViewModule_UserListActivity;
import jp.ne.torletor.roller.di.module.ViewModule_UserListDialogFragment;
import jp.ne.torletor.roller.di.module.ViewModule_UserListFragment;
import jp.ne.torletor.roller.di.module.ViewModule_WebViewActivity;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.account.AccountEditUseCase;
import jp.ne.torletor.roller.model.impl.account.AccountEditUseCase_Factory;
import jp.ne.torletor.roller.model.impl.account.AccountEditUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase_Factory;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.account.PasswordEditUseCase;
import jp.ne.torletor.roller.model.impl.account.PasswordEditUseCase_Factory;
import jp.ne.torletor.roller.model.impl.account.PasswordEditUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.chat.ChatMessageUseCase;
import jp.ne.torletor.roller.model.impl.chat.ChatMessageUseCase_Factory;
import jp.ne.torletor.roller.model.impl.chat.ChatMessageUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.event.EventInfoUseCase;
import jp.ne.torletor.roller.model.impl.event.EventInfoUseCase_Factory;
import jp.ne.torletor.roller.model.impl.event.EventInfoUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.event.EventListUseCase;
import jp.ne.torletor.roller.model.impl.event.EventListUseCase_Factory;
import jp.ne.torletor.roller.model.impl.event.EventListUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.location.LocationTextUseCase;
import jp.ne.torletor.roller.model.impl.location.LocationTextUseCase_Factory;
import jp.ne.torletor.roller.model.impl.location.LocationTextUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.login.LoginUseCase;
import jp.ne.torletor.roller.model.impl.login.LoginUseCase_Factory;
import jp.ne.torletor.roller.model.impl.login.LoginUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.memo.MemoUseCase;
import jp.ne.torletor.roller.model.impl.memo.MemoUseCase_Factory;
import jp.ne.torletor.roller.model.impl.memo.MemoUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.organization.OrganizationInfoUseCase;
import jp.ne.torletor.roller.model.impl.organization.OrganizationInfoUseCase_Factory;
import jp.ne.torletor.roller.model.impl.organization.OrganizationInfoUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.organization.OrganizationListUseCase;
import jp.ne.torletor.roller.model.impl.organization.OrganizationListUseCase_Factory;
import jp.ne.torletor.roller.model.impl.organization.OrganizationListUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.register.AccountRegisterUseCase;
import jp.ne.torletor.roller.model.impl.register.AccountRegisterUseCase_Factory;
import jp.ne.torletor.roller.model.impl.register.AccountRegisterUseCase_MembersInjector;
import jp.ne.torletor.roller.model.impl.splash.SplashUseCase;
import jp.ne.torletor.roller.model.impl.splash.SplashUseCase_Factory;
import jp.ne.torletor.roller.model.impl.splash.SplashUseCase_MembersInjector;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.android.GpsLocationService_MembersInjector;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService_MembersInjector;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.service.impl.AccountService_Factory;
import jp.ne.torletor.roller.service.impl.AwsService;
import jp.ne.torletor.roller.service.impl.AwsService_Factory;
import jp.ne.torletor.roller.service.impl.ChatService;
import jp.ne.torletor.roller.service.impl.ChatService_Factory;
import jp.ne.torletor.roller.service.impl.DeviceService;
import jp.ne.torletor.roller.service.impl.DeviceService_Factory;
import jp.ne.torletor.roller.service.impl.EventService;
import jp.ne.torletor.roller.service.impl.EventService_Factory;
import jp.ne.torletor.roller.service.impl.ImageService;
import jp.ne.torletor.roller.service.impl.ImageService_Factory;
import jp.ne.torletor.roller.service.impl.LocationService;
import jp.ne.torletor.roller.service.impl.LocationService_Factory;
import jp.ne.torletor.roller.service.impl.MemberService;
import jp.ne.torletor.roller.service.impl.MemberService_Factory;
import jp.ne.torletor.roller.service.impl.MemoService;
import jp.ne.torletor.roller.service.impl.MemoService_Factory;
import jp.ne.torletor.roller.service.impl.OrganizationService;
import jp.ne.torletor.roller.service.impl.OrganizationService_Factory;
import jp.ne.torletor.roller.service.impl.OrganizationService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;
import jp.ne.torletor.roller.widget.ImageViewActivity;
import jp.ne.torletor.roller.widget.ImageViewActivity_MembersInjector;
import jp.ne.torletor.roller.widget.UserAdapter;
import jp.ne.torletor.roller.widget.UserAdapter_MembersInjector;
import jp.ne.torletor.roller.widget.UserListActivity;
import jp.ne.torletor.roller.widget.UserListDialogFragment;
import jp.ne.torletor.roller.widget.UserListDialogFragment_MembersInjector;
import jp.ne.torletor.roller.widget.UserListFragment;
import jp.ne.torletor.roller.widget.UserListFragment_MembersInjector;
import jp.ne.torletor.roller.widget.WebViewActivity;
import jp.ne.torletor.roller.widget.WebViewActivity_MembersInjector;

/**
 * Implements AppComponent by holding one provider per binding. All state lives in the provider
 * fields, which initialize fills once from the constructor and nothing reassigns afterwards. The
 * inner Factory and Impl classes are non-static and read those same fields, so an activity,
 * fragment or service injected through them shares every cached service with the objects injected
 * directly by the overloads below.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each of the 37 fields ending in SubcomponentFactoryProvider yields a new factory for one
   * Android class on every get(). Their only reader is
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf, so a new injectable screen or service
   * needs both a field here, an assignment in initialize and a matching entry in that map.
   */
  private Provider<ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent.Factory> gpsLocationServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent.Factory> myFirebaseMessagingServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent.Factory> rollerBroadcastReceiverSubcomponentFactoryProvider;

  private Provider<ViewModule_SplashActivity.SplashActivitySubcomponent.Factory> splashActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_TermsActivity.TermsActivitySubcomponent.Factory> termsActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_MainActivity.MainNavigationActivitySubcomponent.Factory> mainNavigationActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_LoginFragment.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent.Factory> accountRegisterFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_AccountFragment.AccountFragmentSubcomponent.Factory> accountFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent.Factory> accountEditFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent.Factory> passwordEditFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent.Factory> chatMessageFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent.Factory> chatMessageDialogFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_EventListFragment.EventListFragmentSubcomponent.Factory> eventListFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_ImageViewActivity.ImageViewActivitySubcomponent.Factory> imageViewActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_UserListActivity.UserListActivitySubcomponent.Factory> userListActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_UserListFragment.UserListFragmentSubcomponent.Factory> userListFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent.Factory> userListDialogFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_EventInfoActivity.EventInfoActivitySubcomponent.Factory> eventInfoActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent.Factory> eventInfoFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_EventMapFragment.MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_HelpFragment.HelpFragmentSubcomponent.Factory> helpFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent.Factory> ossLicenseFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent.Factory> organizationSearchFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent.Factory> organizationInfoActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent.Factory> organizationInfoFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent.Factory> organizationListFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent.Factory> locationTextDialogFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent.Factory> locationTextFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_MemoFragment.MemoFragmentSubcomponent.Factory> memoFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent.Factory> memoDialogFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent.Factory> joinInfoFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent.Factory> organizationEventListFragmentSubcomponentFactoryProvider;

  private Provider<ViewModule_UserAdapter.UserAdapterSubcomponent.Factory> userAdapterSubcomponentFactoryProvider;

  private Provider<ViewModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ViewModule_DebugFragment.DebugFragmentSubcomponent.Factory> debugFragmentSubcomponentFactoryProvider;

  /**
   * Shared ObjectTransporter wrapped in DoubleCheck: the first get() asks ApplicationModule to
   * build it, and every later get() on this component returns that same stored object.
   */
  private Provider<ObjectTransporter> provideObjectTransporterProvider;

  /**
   * Shared RollerApiService, built once from the ApiModule handed to the constructor. Almost every
   * service factory in initialize and most injectors below take it, so it is created first.
   */
  private Provider<RollerApiService> provideApiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so each get() calls into ApplicationModule again and nothing is
   * cached here. The only reader is the DeviceService factory; injectors that need the Application
   * call the module's static provideApplication instead.
   */
  private Provider<RollerApplication> provideApplicationProvider;

  /**
   * Declared as a plain Provider but assigned a DelegateFactory in initialize. Its real target is
   * set only after the account service exists, because GlobalProperties is built from the account
   * service while DeviceService, which the account service needs, takes GlobalProperties in turn.
   */
  private Provider<GlobalProperties> provideGlobalPropertiesProvider;

  /**
   * Also a DelegateFactory placeholder: AccountService needs the device service, and the device
   * service needs this provider, so the field must exist before either real provider does. It is
   * filled with a DoubleCheck around accountServiceProvider once that factory is created.
   */
  private Provider<IAccountService> provideAccountServiceProvider;

  /**
   * Unscoped Context binding passed to the AwsService and LocationService factories. The injectors
   * below do not use this field; they call ApplicationModule's static provideContext on
   * applicationModule directly, each time an object is injected.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Device service typed as the IDeviceService interface. It is a DelegateFactory whose delegate
   * becomes a DoubleCheck around deviceServiceProvider, so every user shares one DeviceService
   * even though AwsService and AccountService received this provider before any DeviceService
   * could be created.
   */
  private Provider<IDeviceService> provideDeviceServiceProvider;

  /**
   * Shared IAwsService: a DoubleCheck over awsServiceProvider, typed as the interface so
   * DeviceService and the injectors depend only on IAwsService.
   */
  private Provider<IAwsService> provideAwsServiceProvider;

  /**
   * Raw factories for concrete service classes; each get() on one of these would construct a new
   * object. Outside initialize the code reads only the interface-typed DoubleCheck wrappers such
   * as provideAccountServiceProvider, which is what keeps each service a single instance.
   */
  private Provider<AccountService> accountServiceProvider;

  private Provider<DeviceService> deviceServiceProvider;

  private Provider<AwsService> awsServiceProvider;

  /**
   * Shared DialogNotificationEventBroker. It is the input to provideDialogNotificationProvider, so
   * the cached DialogNotification is always built from this one cached broker.
   */
  private Provider<DialogNotificationEventBroker> provideDialogNotificationEventBrokerProvider;

  private Provider<DialogNotification> provideDialogNotificationProvider;

  /**
   * Shared RollerEventBus. The application, base activities and fragments, the user adapter, the
   * GPS service and several fragments' own fields all receive this one object from the same
   * DoubleCheck.
   */
  private Provider<RollerEventBus> provideRollerEventBusHolderProvider;

  private Provider<ChatService> chatServiceProvider;

  private Provider<IChatService> provideChatServiceProvider;

  private Provider<ImageService> imageServiceProvider;

  private Provider<IImageService> provideImageServiceProvider;

  private Provider<EventService> eventServiceProvider;

  private Provider<IEventService> provideEventServiceProvider;

  private Provider<MemberService> memberServiceProvider;

  /**
   * Member service as IMemberService. It is a DelegateFactory because ChatService and ImageService
   * take it before MemberService can be built, and MemberService itself needs the event service
   * that is built from chat and image.
   */
  private Provider<IMemberService> provideMemberServiceProvider;

  private Provider<LocationService> locationServiceProvider;

  private Provider<ILocationService> provideLocationServiceProvider;

  private Provider<MemoService> memoServiceProvider;

  private Provider<IMemoService> provideMemoServiceProvider;

  private Provider<OrganizationService> organizationServiceProvider;

  /**
   * Shared IOrganizationService, created through OrganizationService_Factory.create with the API
   * and GlobalProperties providers and cached. It is a different object from each
   * OrganizationService that getOrganizationService builds.
   */
  private Provider<IOrganizationService> provideOrganizationServiceProvider;

  /**
   * Kept so injectors can call ApplicationModule_ProvideContextFactory.provideContext and
   * ApplicationModule_ProvideApplicationFactory.provideApplication on demand. The same module was
   * also captured by the module factories created in initialize.
   */
  private final ApplicationModule applicationModule;

  /**
   * Only Builder.build calls this, so applicationModuleParam has already passed the builder's
   * requirement check. The module is stored before initialize runs, and all providers are set
   * before the component is returned; apiModuleParam is not kept because only initialize reads it.
   */
  private DaggerAppComponent(ApplicationModule applicationModuleParam, ApiModule apiModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam, apiModuleParam);

  }

  /**
   * Entry point for creating a component: the caller must supply an ApplicationModule before
   * build(), while ApiModule may be left out and is then defaulted.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a Guava ImmutableMap from each injectable Android class to the provider of its
   * subcomponent factory. The raw (Provider) casts widen each typed provider to
   * Provider<AndroidInjector.Factory<?>>. The expected size of 37 matches the 37 put calls, and
   * ImmutableMap.build throws if the same class is put twice. The map is rebuilt on every call, so
   * each injection gets its own map holding the same provider objects.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    // Lookups use the key class alone, whatever module name the factory type carries:
    // OrganizationSearchFragment is served by the ViewModule_OrganizationListFragment factory and
    // OrganizationListFragment by ViewModule_JoinOrganizationListFragment. Worked path: injecting
    // a MemoFragment finds MemoFragment.class, calls get() for a new
    // MemoFragmentSubcomponentFactory, creates a MemoFragmentSubcomponentImpl and calls its
    // inject, which ends in injectMemoFragment.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(GpsLocationService.class, ((Provider) gpsLocationServiceSubcomponentFactoryProvider)).put(MyFirebaseMessagingService.class, ((Provider) myFirebaseMessagingServiceSubcomponentFactoryProvider)).put(RollerBroadcastReceiver.class, ((Provider) rollerBroadcastReceiverSubcomponentFactoryProvider)).put(SplashActivity.class, ((Provider) splashActivitySubcomponentFactoryProvider)).put(TermsActivity.class, ((Provider) termsActivitySubcomponentFactoryProvider)).put(MainNavigationActivity.class, ((Provider) mainNavigationActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) loginActivitySubcomponentFactoryProvider)).put(LoginFragment.class, ((Provider) loginFragmentSubcomponentFactoryProvider)).put(AccountRegisterFragment.class, ((Provider) accountRegisterFragmentSubcomponentFactoryProvider)).put(AccountFragment.class, ((Provider) accountFragmentSubcomponentFactoryProvider)).put(AccountEditFragment.class, ((Provider) accountEditFragmentSubcomponentFactoryProvider)).put(PasswordEditFragment.class, ((Provider) passwordEditFragmentSubcomponentFactoryProvider)).put(ChatMessageFragment.class, ((Provider) chatMessageFragmentSubcomponentFactoryProvider)).put(ChatMessageDialogFragment.class, ((Provider) chatMessageDialogFragmentSubcomponentFactoryProvider)).put(EventListFragment.class, ((Provider) eventListFragmentSubcomponentFactoryProvider)).put(ImageViewActivity.class, ((Provider) imageViewActivitySubcomponentFactoryProvider)).put(UserListActivity.class, ((Provider) userListActivitySubcomponentFactoryProvider)).put(UserListFragment.class, ((Provider) userListFragmentSubcomponentFactoryProvider)).put(UserListDialogFragment.class, ((Provider) userListDialogFragmentSubcomponentFactoryProvider)).put(EventInfoActivity.class, ((Provider) eventInfoActivitySubcomponentFactoryProvider)).put(EventInfoFragment.class, ((Provider) eventInfoFragmentSubcomponentFactoryProvider)).put(MapFragment.class, ((Provider) mapFragmentSubcomponentFactoryProvider)).put(HelpFragment.class, ((Provider) helpFragmentSubcomponentFactoryProvider)).put(OssLicenseFragment.class, ((Provider) ossLicenseFragmentSubcomponentFactoryProvider)).put(OrganizationSearchFragment.class, ((Provider) organizationSearchFragmentSubcomponentFactoryProvider)).put(OrganizationInfoActivity.class, ((Provider) organizationInfoActivitySubcomponentFactoryProvider)).put(OrganizationInfoFragment.class, ((Provider) organizationInfoFragmentSubcomponentFactoryProvider)).put(OrganizationListFragment.class, ((Provider) organizationListFragmentSubcomponentFactoryProvider)).put(LocationTextDialogFragment.class, ((Provider) locationTextDialogFragmentSubcomponentFactoryProvider)).put(LocationTextFragment.class, ((Provider) locationTextFragmentSubcomponentFactoryProvider)).put(MemoFragment.class, ((Provider) memoFragmentSubcomponentFactoryProvider)).put(MemoDialogFragment.class, ((Provider) memoDialogFragmentSubcomponentFactoryProvider)).put(JoinInfoFragment.class, ((Provider) joinInfoFragmentSubcomponentFactoryProvider)).put(OrganizationEventListFragment.class, ((Provider) organizationEventListFragmentSubcomponentFactoryProvider)).put(UserAdapter.class, ((Provider) userAdapterSubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) webViewActivitySubcomponentFactoryProvider)).put(DebugFragment.class, ((Provider) debugFragmentSubcomponentFactoryProvider)).build();
  }

  /**
   * Wraps the class-keyed map in a DispatchingAndroidInjector whose string-keyed map is empty, so
   * only class lookups can succeed. Every Android base class injected below receives such a
   * dispatcher, and children such as fragments are later injected through it; a class with no
   * entry in the map fails the lookup.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject(
      ) {
    // newInstance receives the two maps directly. Because this method is called once per
    // injection, each activity, fragment or application instance gets its own dispatcher and its
    // own copy of the map.
    return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  /**
   * Use-case getters create an object with the no-argument factory and then field-inject it.
   * Nothing is cached, so each injected screen gets its own use case while the services inside it
   * are the shared singletons. This one is used only when an AccountRegisterFragment is injected.
   */
  private AccountRegisterUseCase getAccountRegisterUseCase() {
    return injectAccountRegisterUseCase(AccountRegisterUseCase_Factory.newInstance());
  }

  /**
   * Used only by AccountEditFragmentSubcomponentImpl; each call returns a new AccountEditUseCase
   * filled by injectAccountEditUseCase.
   */
  private AccountEditUseCase getAccountEditUseCase() {
    return injectAccountEditUseCase(AccountEditUseCase_Factory.newInstance());
  }

  /**
   * Used only by PasswordEditFragmentSubcomponentImpl; a new PasswordEditUseCase is made for each
   * fragment injected.
   */
  private PasswordEditUseCase getPasswordEditUseCase() {
    return injectPasswordEditUseCase(PasswordEditUseCase_Factory.newInstance());
  }

  /**
   * Used only when a ChatMessageFragment is injected; the use case gets the same cached chat and
   * member services that the fragment itself receives right after.
   */
  private ChatMessageUseCase getChatMessageUseCase() {
    return injectChatMessageUseCase(ChatMessageUseCase_Factory.newInstance());
  }

  /**
   * Builds an OrganizationService through the no-argument newInstance and field injection, unlike
   * provideOrganizationServiceProvider, which passes constructor arguments and caches its result.
   * Each call yields a separate object, and injectOrganizationListUseCase is the only caller.
   */
  private OrganizationService getOrganizationService() {
    return injectOrganizationService(OrganizationService_Factory.newInstance());
  }

  /**
   * Used only by OrganizationSearchFragmentSubcomponentImpl; each call also builds a new
   * OrganizationService for the use case through getOrganizationService.
   */
  private OrganizationListUseCase getOrganizationListUseCase() {
    return injectOrganizationListUseCase(OrganizationListUseCase_Factory.newInstance());
  }

  /**
   * Used only when an OrganizationInfoFragment is injected; the use case gets the cached
   * organization and location services.
   */
  private OrganizationInfoUseCase getOrganizationInfoUseCase() {
    return injectOrganizationInfoUseCase(OrganizationInfoUseCase_Factory.newInstance());
  }

  /**
   * Used only by MemoFragmentSubcomponentImpl; the new MemoUseCase shares the cached memo service
   * with MemoAdapter and MapFragment.
   */
  private MemoUseCase getMemoUseCase() {
    return injectMemoUseCase(MemoUseCase_Factory.newInstance());
  }

  /**
   * Creates every provider in dependency order. A factory created from a field that is not yet
   * assigned would receive null instead of a provider, so each plain provider must follow the
   * providers it takes. Loops are handled by assigning a DelegateFactory first, passing it to
   * dependents, and calling DelegateFactory.setDelegate once the real provider exists. No get() is
   * called here, so nothing is built yet. The unchecked warning comes from the raw casts that turn
   * providers of concrete classes into providers of their interfaces.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final ApiModule apiModuleParam) {
    // Anonymous providers for subcomponent factories. Each get() returns a new stateless factory,
    // so nothing needs caching: the factory only null-checks the instance and wraps it in an Impl,
    // and the Impl reads the outer provider fields when inject runs.
    this.gpsLocationServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent.Factory get(
          ) {
        return new GpsLocationServiceSubcomponentFactory();
      }

    };
    this.myFirebaseMessagingServiceSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent.Factory get(
          ) {
        return new MyFirebaseMessagingServiceSubcomponentFactory();
      }

    };
    this.rollerBroadcastReceiverSubcomponentFactoryProvider = new Provider<ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent.Factory>() {
      @Override
      public ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent.Factory get(
          ) {
        return new RollerBroadcastReceiverSubcomponentFactory();
      }

    };
    // Activity entries follow the same shape as the service and receiver ones above; only the
    // factory type and the Impl they lead to differ.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ViewModule_SplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_SplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }

    };
    this.termsActivitySubcomponentFactoryProvider = new Provider<ViewModule_TermsActivity.TermsActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_TermsActivity.TermsActivitySubcomponent.Factory get() {
        return new TermsActivitySubcomponentFactory();
      }

    };
    this.mainNavigationActivitySubcomponentFactoryProvider = new Provider<ViewModule_MainActivity.MainNavigationActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_MainActivity.MainNavigationActivitySubcomponent.Factory get() {
        return new MainNavigationActivitySubcomponentFactory();
      }

    };
    this.loginActivitySubcomponentFactoryProvider = new Provider<ViewModule_LoginActivity.LoginActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_LoginActivity.LoginActivitySubcomponent.Factory get() {
        return new LoginActivitySubcomponentFactory();
      }

    };
    this.loginFragmentSubcomponentFactoryProvider = new Provider<ViewModule_LoginFragment.LoginFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_LoginFragment.LoginFragmentSubcomponent.Factory get() {
        return new LoginFragmentSubcomponentFactory();
      }

    };
    this.accountRegisterFragmentSubcomponentFactoryProvider = new Provider<ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent.Factory get(
          ) {
        return new AccountRegisterFragmentSubcomponentFactory();
      }

    };
    this.accountFragmentSubcomponentFactoryProvider = new Provider<ViewModule_AccountFragment.AccountFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_AccountFragment.AccountFragmentSubcomponent.Factory get() {
        return new AccountFragmentSubcomponentFactory();
      }

    };
    this.accountEditFragmentSubcomponentFactoryProvider = new Provider<ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent.Factory get() {
        return new AccountEditFragmentSubcomponentFactory();
      }

    };
    this.passwordEditFragmentSubcomponentFactoryProvider = new Provider<ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent.Factory get() {
        return new PasswordEditFragmentSubcomponentFactory();
      }

    };
    // Fragment entries start here and continue in the same shape; dialog fragments and the user
    // adapter use the same anonymous-provider form.
    this.chatMessageFragmentSubcomponentFactoryProvider = new Provider<ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent.Factory get() {
        return new ChatMessageFragmentSubcomponentFactory();
      }

    };
    this.chatMessageDialogFragmentSubcomponentFactoryProvider = new Provider<ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent.Factory get(
          ) {
        return new ChatMessageDialogFragmentSubcomponentFactory();
      }

    };
    this.eventListFragmentSubcomponentFactoryProvider = new Provider<ViewModule_EventListFragment.EventListFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_EventListFragment.EventListFragmentSubcomponent.Factory get() {
        return new EventListFragmentSubcomponentFactory();
      }

    };
    this.imageViewActivitySubcomponentFactoryProvider = new Provider<ViewModule_ImageViewActivity.ImageViewActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_ImageViewActivity.ImageViewActivitySubcomponent.Factory get() {
        return new ImageViewActivitySubcomponentFactory();
      }

    };
    this.userListActivitySubcomponentFactoryProvider = new Provider<ViewModule_UserListActivity.UserListActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_UserListActivity.UserListActivitySubcomponent.Factory get() {
        return new UserListActivitySubcomponentFactory();
      }

    };
    this.userListFragmentSubcomponentFactoryProvider = new Provider<ViewModule_UserListFragment.UserListFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_UserListFragment.UserListFragmentSubcomponent.Factory get() {
        return new UserListFragmentSubcomponentFactory();
      }

    };
    this.userListDialogFragmentSubcomponentFactoryProvider = new Provider<ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent.Factory get() {
        return new UserListDialogFragmentSubcomponentFactory();
      }

    };
    this.eventInfoActivitySubcomponentFactoryProvider = new Provider<ViewModule_EventInfoActivity.EventInfoActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_EventInfoActivity.EventInfoActivitySubcomponent.Factory get() {
        return new EventInfoActivitySubcomponentFactory();
      }

    };
    this.eventInfoFragmentSubcomponentFactoryProvider = new Provider<ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent.Factory get() {
        return new EventInfoFragmentSubcomponentFactory();
      }

    };
    this.mapFragmentSubcomponentFactoryProvider = new Provider<ViewModule_EventMapFragment.MapFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_EventMapFragment.MapFragmentSubcomponent.Factory get() {
        return new MapFragmentSubcomponentFactory();
      }

    };
    this.helpFragmentSubcomponentFactoryProvider = new Provider<ViewModule_HelpFragment.HelpFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_HelpFragment.HelpFragmentSubcomponent.Factory get() {
        return new HelpFragmentSubcomponentFactory();
      }

    };
    this.ossLicenseFragmentSubcomponentFactoryProvider = new Provider<ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent.Factory get() {
        return new OssLicenseFragmentSubcomponentFactory();
      }

    };
    this.organizationSearchFragmentSubcomponentFactoryProvider = new Provider<ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent.Factory get(
          ) {
        return new OrganizationSearchFragmentSubcomponentFactory();
      }

    };
    this.organizationInfoActivitySubcomponentFactoryProvider = new Provider<ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent.Factory get(
          ) {
        return new OrganizationInfoActivitySubcomponentFactory();
      }

    };
    this.organizationInfoFragmentSubcomponentFactoryProvider = new Provider<ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent.Factory get(
          ) {
        return new OrganizationInfoFragmentSubcomponentFactory();
      }

    };
    this.organizationListFragmentSubcomponentFactoryProvider = new Provider<ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent.Factory get(
          ) {
        return new OrganizationListFragmentSubcomponentFactory();
      }

    };
    this.locationTextDialogFragmentSubcomponentFactoryProvider = new Provider<ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent.Factory get(
          ) {
        return new LocationTextDialogFragmentSubcomponentFactory();
      }

    };
    this.locationTextFragmentSubcomponentFactoryProvider = new Provider<ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent.Factory get() {
        return new LocationTextFragmentSubcomponentFactory();
      }

    };
    this.memoFragmentSubcomponentFactoryProvider = new Provider<ViewModule_MemoFragment.MemoFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_MemoFragment.MemoFragmentSubcomponent.Factory get() {
        return new MemoFragmentSubcomponentFactory();
      }

    };
    this.memoDialogFragmentSubcomponentFactoryProvider = new Provider<ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent.Factory get() {
        return new MemoDialogFragmentSubcomponentFactory();
      }

    };
    this.joinInfoFragmentSubcomponentFactoryProvider = new Provider<ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent.Factory get() {
        return new JoinInfoFragmentSubcomponentFactory();
      }

    };
    this.organizationEventListFragmentSubcomponentFactoryProvider = new Provider<ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent.Factory get(
          ) {
        return new OrganizationEventListFragmentSubcomponentFactory();
      }

    };
    this.userAdapterSubcomponentFactoryProvider = new Provider<ViewModule_UserAdapter.UserAdapterSubcomponent.Factory>() {
      @Override
      public ViewModule_UserAdapter.UserAdapterSubcomponent.Factory get() {
        return new UserAdapterSubcomponentFactory();
      }

    };
    this.webViewActivitySubcomponentFactoryProvider = new Provider<ViewModule_WebViewActivity.WebViewActivitySubcomponent.Factory>() {
      @Override
      public ViewModule_WebViewActivity.WebViewActivitySubcomponent.Factory get() {
        return new WebViewActivitySubcomponentFactory();
      }

    };
    // Last of the 37 factory providers. From the next statement on, initialize builds the shared
    // service graph, where statement order matters.
    this.debugFragmentSubcomponentFactoryProvider = new Provider<ViewModule_DebugFragment.DebugFragmentSubcomponent.Factory>() {
      @Override
      public ViewModule_DebugFragment.DebugFragmentSubcomponent.Factory get() {
        return new DebugFragmentSubcomponentFactory();
      }

    };
    // ObjectTransporter and the API service take no other bindings, so they can be created before
    // anything else. DoubleCheck makes each a per-component singleton.
    this.provideObjectTransporterProvider = DoubleCheck.provider(ApplicationModule_ProvideObjectTransporterFactory.create(applicationModuleParam));
    // Uses apiModuleParam, which Builder.build has filled with a new ApiModule when the caller set
    // none.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiModule_ProvideApiServiceFactory.create(apiModuleParam));
    // Application and Context stay without DoubleCheck, so each get() calls ApplicationModule
    // again. They have no dependencies, so their position only has to precede the factories that
    // take them.
    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam);
    // Placeholders for the first loop. DeviceService needs GlobalProperties, AccountService and
    // AwsService; AwsService and AccountService need DeviceService; GlobalProperties needs
    // AccountService. Declaring these three first lets the factories below capture them before any
    // real provider exists.
    this.provideGlobalPropertiesProvider = new DelegateFactory<>();
    this.provideAccountServiceProvider = new DelegateFactory<>();
    // Assigned before the AwsService factory on the statement after next, which takes it as an
    // argument.
    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);
    this.provideDeviceServiceProvider = new DelegateFactory<>();
    // AwsService captures provideDeviceServiceProvider while it is still an unfilled
    // DelegateFactory. A get() on that placeholder before its setDelegate call below would fail,
    // so nothing may request an AwsService before initialize finishes.
    this.awsServiceProvider = AwsService_Factory.create(provideApiServiceProvider, provideContextProvider, provideDeviceServiceProvider);
    // The raw cast lets a Provider<AwsService> stand in for Provider<IAwsService>. DoubleCheck
    // makes the AwsService a singleton, and this wrapper, not awsServiceProvider, is what
    // DeviceService and the injectors receive.
    this.provideAwsServiceProvider = DoubleCheck.provider((Provider) awsServiceProvider);
    // DeviceService takes the placeholders for GlobalProperties and AccountService together with
    // the already complete AwsService wrapper and the unscoped Application provider.
    this.deviceServiceProvider = DeviceService_Factory.create(provideApiServiceProvider, provideApplicationProvider, provideGlobalPropertiesProvider, provideAccountServiceProvider, provideAwsServiceProvider);
    // Fills the device placeholder with a cached DeviceService; from here any get() on
    // provideDeviceServiceProvider, including through the reference AwsService holds, reaches that
    // one instance. DelegateFactory accepts a delegate only once, so setting it again for the same
    // field would throw.
    DelegateFactory.setDelegate(provideDeviceServiceProvider, DoubleCheck.provider((Provider) deviceServiceProvider));
    // AccountService can be created now because the device provider it takes is an assigned field;
    // only the resolution of that provider was delayed.
    this.accountServiceProvider = AccountService_Factory.create(provideApiServiceProvider, provideDeviceServiceProvider);
    // Resolves the account placeholder that DeviceService captured above and that the
    // GlobalProperties factory on the next statement takes.
    DelegateFactory.setDelegate(provideAccountServiceProvider, DoubleCheck.provider((Provider) accountServiceProvider));
    // Resolves the last placeholder of the first loop. GlobalProperties is built by
    // ApplicationModule from the shared ObjectTransporter and the account service, then cached, so
    // every service and injector reading provideGlobalPropertiesProvider sees one object.
    DelegateFactory.setDelegate(provideGlobalPropertiesProvider, DoubleCheck.provider(ApplicationModule_ProvideGlobalPropertiesFactory.create(applicationModuleParam, provideObjectTransporterProvider, provideAccountServiceProvider)));
    // The broker is created first because the DialogNotification factory on the next statement
    // takes the broker's provider as its input.
    this.provideDialogNotificationEventBrokerProvider = DoubleCheck.provider(ApplicationModule_ProvideDialogNotificationEventBrokerFactory.create(applicationModuleParam));
    this.provideDialogNotificationProvider = DoubleCheck.provider(ApplicationModule_ProvideDialogNotificationFactory.create(applicationModuleParam, provideDialogNotificationEventBrokerProvider));
    // The event bus takes nothing beyond the module and is cached once per component.
    this.provideRollerEventBusHolderProvider = DoubleCheck.provider(ApplicationModule_ProvideRollerEventBusHolderFactory.create(applicationModuleParam));
    // Placeholder for the second loop: MemberService needs the event service, the event service
    // needs ChatService and ImageService, and both of those need the member service. It is broken
    // the same way as the device loop.
    this.provideMemberServiceProvider = new DelegateFactory<>();
    // ChatService captures the unfilled member placeholder; that is workable only because
    // setDelegate runs a few statements later, before any injection can happen.
    this.chatServiceProvider = ChatService_Factory.create(provideApiServiceProvider, provideAccountServiceProvider, provideMemberServiceProvider);
    this.provideChatServiceProvider = DoubleCheck.provider((Provider) chatServiceProvider);
    // ImageService reads GlobalProperties through the placeholder already resolved above and the
    // member service through the one still unresolved.
    this.imageServiceProvider = ImageService_Factory.create(provideApiServiceProvider, provideGlobalPropertiesProvider, provideMemberServiceProvider);
    this.provideImageServiceProvider = DoubleCheck.provider((Provider) imageServiceProvider);
    // EventService takes the chat and image wrappers plus the event bus. Those fields must be
    // assigned above, because the factory keeps whatever the fields hold at this moment.
    this.eventServiceProvider = EventService_Factory.create(provideApiServiceProvider, provideAccountServiceProvider, provideChatServiceProvider, provideImageServiceProvider, provideRollerEventBusHolderProvider);
    this.provideEventServiceProvider = DoubleCheck.provider((Provider) eventServiceProvider);
    // MemberService is created last in its loop, from the now complete event wrapper.
    this.memberServiceProvider = MemberService_Factory.create(provideApiServiceProvider, provideEventServiceProvider, provideAccountServiceProvider);
    // Fills the member placeholder, so ChatService, ImageService and every injector asking for
    // IMemberService share one MemberService.
    DelegateFactory.setDelegate(provideMemberServiceProvider, DoubleCheck.provider((Provider) memberServiceProvider));
    // LocationService depends on services from both loops, so it must come after them. It is also
    // what the public locationService method returns.
    this.locationServiceProvider = LocationService_Factory.create(provideApiServiceProvider, provideAccountServiceProvider, provideMemberServiceProvider, provideEventServiceProvider, provideContextProvider);
    this.provideLocationServiceProvider = DoubleCheck.provider((Provider) locationServiceProvider);
    // The memo and organization services need only the API service and GlobalProperties, so they
    // sit at the end with no placeholder.
    this.memoServiceProvider = MemoService_Factory.create(provideApiServiceProvider, provideGlobalPropertiesProvider);
    this.provideMemoServiceProvider = DoubleCheck.provider((Provider) memoServiceProvider);
    this.organizationServiceProvider = OrganizationService_Factory.create(provideApiServiceProvider, provideGlobalPropertiesProvider);
    this.provideOrganizationServiceProvider = DoubleCheck.provider((Provider) organizationServiceProvider);
  }

  /**
   * Members-injects the application object that Android itself creates, so its dependencies arrive
   * as fields rather than constructor arguments. One of those fields is the dispatching injector
   * that Android components look up when they ask to be injected.
   */
  @Override
  public void inject(RollerApplication application) {
    injectRollerApplication(application);
  }

  /**
   * Adapter overloads are called by code holding the component and do not go through the injector
   * map. UserAdapter is the exception, having a map entry as well, whose injector sets the same
   * fields.
   */
  @Override
  public void inject(ChatMessageAdapter adapter) {
    injectChatMessageAdapter(adapter);
  }

  @Override
  public void inject(UserAdapter adapter) {
    injectUserAdapter(adapter);
  }

  @Override
  public void inject(MemoAdapter adapter) {
    injectMemoAdapter(adapter);
  }

  @Override
  public void inject(EventListAdapter adapter) {
    injectEventListAdapter(adapter);
  }

  @Override
  public void inject(OrganizationEventListAdapter adapter) {
    injectOrganizationEventListAdapter(adapter);
  }

  /**
   * The lifecycle observer is not a map key either, so it also gets a direct overload.
   */
  @Override
  public void inject(RollerLifecycleObserver observer) {
    injectRollerLifecycleObserver(observer);
  }

  /**
   * The only public accessor. The first call builds the cached LocationService together with
   * whatever it needs from the API, account, member, event and Context providers; later calls
   * return the same object.
   */
  @Override
  public ILocationService locationService() {
    return provideLocationServiceProvider.get();
  }

  /**
   * Sets the DaggerApplication dispatcher first and the subclass fields after, the same
   * base-then-subclass order every injector here uses. The dispatcher holds a fresh map of all 37
   * factories; the other four fields are cached singletons.
   */
  @CanIgnoreReturnValue
  private RollerApplication injectRollerApplication(RollerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
    RollerApplication_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    RollerApplication_MembersInjector.injectObjectTransporter(instance, provideObjectTransporterProvider.get());
    RollerApplication_MembersInjector.injectDialogNotification(instance, provideDialogNotificationProvider.get());
    RollerApplication_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
    return instance;
  }

  /**
   * Gives the chat adapter the API, member and chat services and GlobalProperties. All four are
   * per-component singletons, so every chat adapter and the chat fragment hold the same objects.
   */
  @CanIgnoreReturnValue
  private ChatMessageAdapter injectChatMessageAdapter(ChatMessageAdapter instance) {
    ChatMessageAdapter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    ChatMessageAdapter_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
    ChatMessageAdapter_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
    ChatMessageAdapter_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    return instance;
  }

  /**
   * Sets the same six fields in the same order as UserAdapterSubcomponentImpl.injectUserAdapter,
   * so a UserAdapter injected through either path ends up holding identical objects.
   */
  @CanIgnoreReturnValue
  private UserAdapter injectUserAdapter(UserAdapter instance) {
    UserAdapter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    UserAdapter_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
    UserAdapter_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
    UserAdapter_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
    UserAdapter_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    UserAdapter_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
    return instance;
  }

  /**
   * The memo adapter gets the cached memo service; its first get() builds a MemoService from the
   * API service and GlobalProperties.
   */
  @CanIgnoreReturnValue
  private MemoAdapter injectMemoAdapter(MemoAdapter instance) {
    MemoAdapter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    MemoAdapter_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    MemoAdapter_MembersInjector.injectSMemo(instance, provideMemoServiceProvider.get());
    return instance;
  }

  /**
   * EventListAdapter and OrganizationEventListAdapter below both receive the same cached event
   * service object; only this one also gets GlobalProperties.
   */
  @CanIgnoreReturnValue
  private EventListAdapter injectEventListAdapter(EventListAdapter instance) {
    EventListAdapter_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    EventListAdapter_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private OrganizationEventListAdapter injectOrganizationEventListAdapter(
      OrganizationEventListAdapter instance) {
    OrganizationEventListAdapter_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
    return instance;
  }

  /**
   * The lifecycle observer gets GlobalProperties and the account service, the two objects resolved
   * through placeholders in the first loop.
   */
  @CanIgnoreReturnValue
  private RollerLifecycleObserver injectRollerLifecycleObserver(RollerLifecycleObserver instance) {
    RollerLifecycleObserver_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    RollerLifecycleObserver_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    return instance;
  }

  /**
   * Use-case injectors set the BaseUseCase fields before the subclass's own. sAccount is written
   * twice, once into the base field and once into the subclass field, and both receive the same
   * cached account service.
   */
  @CanIgnoreReturnValue
  private AccountRegisterUseCase injectAccountRegisterUseCase(AccountRegisterUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    AccountRegisterUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    // Registration also gets the device service and the API service, unlike the edit and password
    // use cases below.
    AccountRegisterUseCase_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
    AccountRegisterUseCase_MembersInjector.injectSApi(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Editing the account sets the base fields, a second account reference in the subclass and the
   * API service; no device service is involved.
   */
  @CanIgnoreReturnValue
  private AccountEditUseCase injectAccountEditUseCase(AccountEditUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    AccountEditUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    AccountEditUseCase_MembersInjector.injectSApi(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * Password editing needs only the base fields and the API service.
   */
  @CanIgnoreReturnValue
  private PasswordEditUseCase injectPasswordEditUseCase(PasswordEditUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    PasswordEditUseCase_MembersInjector.injectSApi(instance, provideApiServiceProvider.get());
    return instance;
  }

  /**
   * After the base fields the chat use case gets the API, account, chat and member services.
   * Because these are cached, it holds the same chat and member objects as the ChatMessageFragment
   * that owns it.
   */
  @CanIgnoreReturnValue
  private ChatMessageUseCase injectChatMessageUseCase(ChatMessageUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    ChatMessageUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    ChatMessageUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    ChatMessageUseCase_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
    ChatMessageUseCase_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
    return instance;
  }

  /**
   * Field-injects an OrganizationService made by getOrganizationService: the API service goes into
   * the AbstractRollerService field first, then GlobalProperties into the subclass field.
   */
  @CanIgnoreReturnValue
  private OrganizationService injectOrganizationService(OrganizationService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    OrganizationService_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    return instance;
  }

  /**
   * The only caller of getOrganizationService, so its sOrganization field holds its own
   * OrganizationService rather than the cached one that the other organization users receive.
   */
  @CanIgnoreReturnValue
  private OrganizationListUseCase injectOrganizationListUseCase(OrganizationListUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    OrganizationListUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    OrganizationListUseCase_MembersInjector.injectSOrganization(instance, getOrganizationService());
    return instance;
  }

  /**
   * Organization info takes the cached organization service and the location service, so injecting
   * it may be the point where the location service is first created.
   */
  @CanIgnoreReturnValue
  private OrganizationInfoUseCase injectOrganizationInfoUseCase(OrganizationInfoUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    OrganizationInfoUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    OrganizationInfoUseCase_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
    OrganizationInfoUseCase_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
    return instance;
  }

  /**
   * The memo use case gets the base fields, the API service and the cached memo service shared
   * with MemoAdapter.
   */
  @CanIgnoreReturnValue
  private MemoUseCase injectMemoUseCase(MemoUseCase instance) {
    BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
    MemoUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
    MemoUseCase_MembersInjector.injectSMemo(instance, provideMemoServiceProvider.get());
    return instance;
  }

  /**
   * Every factory here has one shape: create rejects null through Preconditions.checkNotNull,
   * which throws NullPointerException, and returns a new Impl. The instance is not stored; members
   * are injected only when the dispatcher then calls inject on that Impl with the same object.
   */
  private final class GpsLocationServiceSubcomponentFactory implements ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent create(GpsLocationService service) {
      Preconditions.checkNotNull(service);
      return new GpsLocationServiceSubcomponentImpl(service);
    }
  }

  /**
   * Impl classes are inner classes, so they read the outer component's provider fields directly;
   * that is what makes an Android service share its singletons with everything else.
   */
  private final class GpsLocationServiceSubcomponentImpl implements ServiceModule_ContributeGpsLocationService.GpsLocationServiceSubcomponent {
    /**
     * The argument is ignored; these Impls hold no state of their own, and every call to inject
     * reads the shared providers afresh.
     */
    private GpsLocationServiceSubcomponentImpl(GpsLocationService service) {

    }

    @Override
    public void inject(GpsLocationService service) {
      injectGpsLocationService(service);
    }

    /**
     * The GPS service gets the Context straight from ApplicationModule's static provideContext
     * rather than through provideContextProvider, plus six cached objects: GlobalProperties, event
     * bus, API, location, account and event services.
     */
    @CanIgnoreReturnValue
    private GpsLocationService injectGpsLocationService(GpsLocationService instance) {
      GpsLocationService_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      GpsLocationService_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      GpsLocationService_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      GpsLocationService_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      GpsLocationService_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      GpsLocationService_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      GpsLocationService_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      return instance;
    }
  }

  /**
   * Same null check and wrapping as the GPS factory; the messaging service is injected only when
   * inject is called on the returned Impl.
   */
  private final class MyFirebaseMessagingServiceSubcomponentFactory implements ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent create(MyFirebaseMessagingService service) {
      Preconditions.checkNotNull(service);
      return new MyFirebaseMessagingServiceSubcomponentImpl(service);
    }
  }

  private final class MyFirebaseMessagingServiceSubcomponentImpl implements ServiceModule_ContributeMyFirebaseMessageingService.MyFirebaseMessagingServiceSubcomponent {
    private MyFirebaseMessagingServiceSubcomponentImpl(MyFirebaseMessagingService service) {

    }

    @Override
    public void inject(MyFirebaseMessagingService service) {
      injectMyFirebaseMessagingService(service);
    }

    /**
     * The messaging service gets the device, AWS and account services and GlobalProperties, all
     * objects built through the first placeholder loop in initialize.
     */
    @CanIgnoreReturnValue
    private MyFirebaseMessagingService injectMyFirebaseMessagingService(
        MyFirebaseMessagingService instance) {
      MyFirebaseMessagingService_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectSAws(instance, provideAwsServiceProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      MyFirebaseMessagingService_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      return instance;
    }
  }

  /**
   * Receiver factory; a null receiver stops here with a NullPointerException before any Impl
   * exists.
   */
  private final class RollerBroadcastReceiverSubcomponentFactory implements ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent.Factory {
    @Override
    public ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent create(RollerBroadcastReceiver receiver) {
      Preconditions.checkNotNull(receiver);
      return new RollerBroadcastReceiverSubcomponentImpl(receiver);
    }
  }

  private final class RollerBroadcastReceiverSubcomponentImpl implements ServiceModule_ContributeRollerBroadcastReceiver.RollerBroadcastReceiverSubcomponent {
    private RollerBroadcastReceiverSubcomponentImpl(RollerBroadcastReceiver receiver) {

    }

    @Override
    public void inject(RollerBroadcastReceiver receiver) {
      injectRollerBroadcastReceiver(receiver);
    }

    /**
     * The broadcast receiver gets the same AWS, device and account trio as the messaging service,
     * without GlobalProperties.
     */
    @CanIgnoreReturnValue
    private RollerBroadcastReceiver injectRollerBroadcastReceiver(RollerBroadcastReceiver instance) {
      RollerBroadcastReceiver_MembersInjector.injectSAws(instance, provideAwsServiceProvider.get());
      RollerBroadcastReceiver_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      RollerBroadcastReceiver_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      return instance;
    }
  }

  /**
   * Splash factory; the Impl it returns creates the SplashUseCase, so that use case exists only on
   * this path.
   */
  private final class SplashActivitySubcomponentFactory implements ViewModule_SplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ViewModule_SplashActivity.SplashActivitySubcomponent create(SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Unlike the outer getters, this Impl defines its own use-case getter, so a SplashUseCase is
   * created only when a SplashActivity is injected.
   */
  private final class SplashActivitySubcomponentImpl implements ViewModule_SplashActivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity activity) {

    }

    private SplashUseCase getSplashUseCase(
        ) {
      return injectSplashUseCase(SplashUseCase_Factory.newInstance());
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Base use-case fields first, then SplashUseCase's own account and device fields, both reading
     * the cached services.
     */
    @CanIgnoreReturnValue
    private SplashUseCase injectSplashUseCase(SplashUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      SplashUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      SplashUseCase_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      return instance;
    }

    /**
     * Activities built on the base activity receive, in order, the DaggerAppCompatActivity
     * dispatcher, the four BaseActivity fields (event bus, Context, GlobalProperties, device
     * service) and then their own fields. The dispatcher is what their fragments are later
     * injected through.
     */
    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      // Context comes from the static module method on every injection rather than from a cached
      // provider.
      BaseActivity_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseActivity_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      // getSplashUseCase creates a new use case for this activity instance.
      SplashActivity_MembersInjector.injectUseCase(instance, getSplashUseCase());
      return instance;
    }
  }

  private final class TermsActivitySubcomponentFactory implements ViewModule_TermsActivity.TermsActivitySubcomponent.Factory {
    @Override
    public ViewModule_TermsActivity.TermsActivitySubcomponent create(TermsActivity activity) {
      Preconditions.checkNotNull(activity);
      return new TermsActivitySubcomponentImpl(activity);
    }
  }

  private final class TermsActivitySubcomponentImpl implements ViewModule_TermsActivity.TermsActivitySubcomponent {
    private TermsActivitySubcomponentImpl(TermsActivity activity) {

    }

    @Override
    public void inject(TermsActivity activity) {
      injectTermsActivity(activity);
    }

    /**
     * TermsActivity uses the plain DaggerActivity injector rather than the AppCompat one and
     * receives no other field.
     */
    @CanIgnoreReturnValue
    private TermsActivity injectTermsActivity(TermsActivity instance) {
      DaggerActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class MainNavigationActivitySubcomponentFactory implements ViewModule_MainActivity.MainNavigationActivitySubcomponent.Factory {
    @Override
    public ViewModule_MainActivity.MainNavigationActivitySubcomponent create(MainNavigationActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainNavigationActivitySubcomponentImpl(activity);
    }
  }

  /**
   * AccountFragmentSubcomponentImpl defines an identical AccountUseCase getter; the two produce
   * separate AccountUseCase objects with the same field values.
   */
  private final class MainNavigationActivitySubcomponentImpl implements ViewModule_MainActivity.MainNavigationActivitySubcomponent {
    private MainNavigationActivitySubcomponentImpl(MainNavigationActivity activity) {

    }

    private AccountUseCase getAccountUseCase(
        ) {
      return injectAccountUseCase(AccountUseCase_Factory.newInstance());
    }

    @Override
    public void inject(MainNavigationActivity activity) {
      injectMainNavigationActivity(activity);
    }

    /**
     * Account use case: base fields, then the account, device and event services from cached
     * providers.
     */
    @CanIgnoreReturnValue
    private AccountUseCase injectAccountUseCase(AccountUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      AccountUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      AccountUseCase_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AccountUseCase_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      return instance;
    }

    /**
     * The main activity has the longest field list here: the base set, then the API, account and
     * organization services, a new AccountUseCase, the event bus and device service again, then
     * AWS, event, chat and image. The repeated bus and device service go into
     * MainNavigationActivity's own fields and are the same objects as the base fields.
     */
    @CanIgnoreReturnValue
    private MainNavigationActivity injectMainNavigationActivity(MainNavigationActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseActivity_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseActivity_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectUseCase(instance, getAccountUseCase());
      MainNavigationActivity_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      MainNavigationActivity_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectSAws(instance, provideAwsServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
      MainNavigationActivity_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      return instance;
    }
  }

  /**
   * Login activity factory; the LoginUseCase is built by the Impl, not by the outer component.
   */
  private final class LoginActivitySubcomponentFactory implements ViewModule_LoginActivity.LoginActivitySubcomponent.Factory {
    @Override
    public ViewModule_LoginActivity.LoginActivitySubcomponent create(LoginActivity activity) {
      Preconditions.checkNotNull(activity);
      return new LoginActivitySubcomponentImpl(activity);
    }
  }

  private final class LoginActivitySubcomponentImpl implements ViewModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivity activity) {

    }

    private LoginUseCase getLoginUseCase(
        ) {
      return injectLoginUseCase(LoginUseCase_Factory.newInstance());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Besides the base fields, the login use case gets the Application straight from
     * ApplicationModule's static provideApplication, then account, device, location, API and AWS
     * services.
     */
    @CanIgnoreReturnValue
    private LoginUseCase injectLoginUseCase(LoginUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      LoginUseCase_MembersInjector.injectApp(instance, ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule));
      LoginUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      LoginUseCase_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      LoginUseCase_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      LoginUseCase_MembersInjector.injectSApi(instance, provideApiServiceProvider.get());
      LoginUseCase_MembersInjector.injectSAws(instance, provideAwsServiceProvider.get());
      return instance;
    }

    /**
     * Login activity: base activity set, then a new LoginUseCase and the cached image service.
     */
    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseActivity_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseActivity_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      LoginActivity_MembersInjector.injectUseCase(instance, getLoginUseCase());
      LoginActivity_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      return instance;
    }
  }

  private final class LoginFragmentSubcomponentFactory implements ViewModule_LoginFragment.LoginFragmentSubcomponent.Factory {
    @Override
    public ViewModule_LoginFragment.LoginFragmentSubcomponent create(LoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LoginFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LoginFragmentSubcomponentImpl implements ViewModule_LoginFragment.LoginFragmentSubcomponent {
    private LoginFragmentSubcomponentImpl(LoginFragment fragment) {

    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    /**
     * Fragments built on the base fragment receive the DaggerFragment dispatcher first and then
     * the four BaseFragment fields (event bus, Context, GlobalProperties, device service). The
     * login fragment needs nothing beyond those.
     */
    @CanIgnoreReturnValue
    private LoginFragment injectLoginFragment(LoginFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      return instance;
    }
  }

  private final class AccountRegisterFragmentSubcomponentFactory implements ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent.Factory {
    @Override
    public ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent create(AccountRegisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountRegisterFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AccountRegisterFragmentSubcomponentImpl implements ViewModule_AccountRegisterFragment.AccountRegisterFragmentSubcomponent {
    private AccountRegisterFragmentSubcomponentImpl(AccountRegisterFragment fragment) {

    }

    @Override
    public void inject(AccountRegisterFragment fragment) {
      injectAccountRegisterFragment(fragment);
    }

    /**
     * The event bus is written into BaseFragment's field and again into the fragment's own, both
     * receiving the one cached bus. The use case comes from the outer getAccountRegisterUseCase
     * and is new for each fragment instance.
     */
    @CanIgnoreReturnValue
    private AccountRegisterFragment injectAccountRegisterFragment(AccountRegisterFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AccountRegisterFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      AccountRegisterFragment_MembersInjector.injectAccountRegisterUseCase(instance, getAccountRegisterUseCase());
      return instance;
    }
  }

  private final class AccountFragmentSubcomponentFactory implements ViewModule_AccountFragment.AccountFragmentSubcomponent.Factory {
    @Override
    public ViewModule_AccountFragment.AccountFragmentSubcomponent create(AccountFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AccountFragmentSubcomponentImpl implements ViewModule_AccountFragment.AccountFragmentSubcomponent {
    private AccountFragmentSubcomponentImpl(AccountFragment fragment) {

    }

    private AccountUseCase getAccountUseCase(
        ) {
      return injectAccountUseCase(AccountUseCase_Factory.newInstance());
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    /**
     * Same field list and order as MainNavigationActivitySubcomponentImpl.injectAccountUseCase.
     */
    @CanIgnoreReturnValue
    private AccountUseCase injectAccountUseCase(AccountUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      AccountUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      AccountUseCase_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AccountUseCase_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      return instance;
    }

    /**
     * Account screen: base fragment set plus a new AccountUseCase from this Impl's getter.
     */
    @CanIgnoreReturnValue
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AccountFragment_MembersInjector.injectUseCase(instance, getAccountUseCase());
      return instance;
    }
  }

  private final class AccountEditFragmentSubcomponentFactory implements ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent.Factory {
    @Override
    public ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent create(AccountEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountEditFragmentSubcomponentImpl(fragment);
    }
  }

  private final class AccountEditFragmentSubcomponentImpl implements ViewModule_AccountEditFragment.AccountEditFragmentSubcomponent {
    private AccountEditFragmentSubcomponentImpl(AccountEditFragment fragment) {

    }

    @Override
    public void inject(AccountEditFragment fragment) {
      injectAccountEditFragment(fragment);
    }

    /**
     * Account edit: base set, the event bus again in the fragment's own field, a new
     * AccountEditUseCase from the outer getter and the cached image service.
     */
    @CanIgnoreReturnValue
    private AccountEditFragment injectAccountEditFragment(AccountEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AccountEditFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      AccountEditFragment_MembersInjector.injectAccountEditUseCase(instance, getAccountEditUseCase());
      AccountEditFragment_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      return instance;
    }
  }

  private final class PasswordEditFragmentSubcomponentFactory implements ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent.Factory {
    @Override
    public ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent create(PasswordEditFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PasswordEditFragmentSubcomponentImpl(fragment);
    }
  }

  private final class PasswordEditFragmentSubcomponentImpl implements ViewModule_PasswordEditFragment.PasswordEditFragmentSubcomponent {
    private PasswordEditFragmentSubcomponentImpl(PasswordEditFragment fragment) {

    }

    @Override
    public void inject(PasswordEditFragment fragment) {
      injectPasswordEditFragment(fragment);
    }

    /**
     * Password edit: base set, the event bus again and a new PasswordEditUseCase.
     */
    @CanIgnoreReturnValue
    private PasswordEditFragment injectPasswordEditFragment(PasswordEditFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      PasswordEditFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      PasswordEditFragment_MembersInjector.injectPasswordEditUseCase(instance, getPasswordEditUseCase());
      return instance;
    }
  }

  private final class ChatMessageFragmentSubcomponentFactory implements ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent.Factory {
    @Override
    public ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent create(ChatMessageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatMessageFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChatMessageFragmentSubcomponentImpl implements ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent {
    private ChatMessageFragmentSubcomponentImpl(ChatMessageFragment fragment) {

    }

    @Override
    public void inject(ChatMessageFragment fragment) {
      injectChatMessageFragment(fragment);
    }

    /**
     * The chat fragment gets a new ChatMessageUseCase and, separately, the same member and chat
     * services that use case was just given, plus the event bus again and the event and image
     * services.
     */
    @CanIgnoreReturnValue
    private ChatMessageFragment injectChatMessageFragment(ChatMessageFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      ChatMessageFragment_MembersInjector.injectUseCase(instance, getChatMessageUseCase());
      ChatMessageFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      ChatMessageFragment_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
      ChatMessageFragment_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
      ChatMessageFragment_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      ChatMessageFragment_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      return instance;
    }
  }

  private final class ChatMessageDialogFragmentSubcomponentFactory implements ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent.Factory {
    @Override
    public ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent create(ChatMessageDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ChatMessageDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class ChatMessageDialogFragmentSubcomponentImpl implements ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent {
    private ChatMessageDialogFragmentSubcomponentImpl(ChatMessageDialogFragment fragment) {

    }

    @Override
    public void inject(ChatMessageDialogFragment fragment) {
      injectChatMessageDialogFragment(fragment);
    }

    /**
     * The chat dialog receives only the DaggerAppCompatDialogFragment dispatcher; it has no
     * BaseFragment fields.
     */
    @CanIgnoreReturnValue
    private ChatMessageDialogFragment injectChatMessageDialogFragment(
        ChatMessageDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class EventListFragmentSubcomponentFactory implements ViewModule_EventListFragment.EventListFragmentSubcomponent.Factory {
    @Override
    public ViewModule_EventListFragment.EventListFragmentSubcomponent create(EventListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventListFragmentSubcomponentImpl implements ViewModule_EventListFragment.EventListFragmentSubcomponent {
    private EventListFragmentSubcomponentImpl(EventListFragment fragment) {

    }

    /**
     * Local EventListUseCase getter; OrganizationEventListFragmentSubcomponentImpl has its own
     * copy, so each list fragment gets a separate use case.
     */
    private EventListUseCase getEventListUseCase(
        ) {
      return injectEventListUseCase(EventListUseCase_Factory.newInstance());
    }

    @Override
    public void inject(EventListFragment fragment) {
      injectEventListFragment(fragment);
    }

    /**
     * After the base fields the event list use case takes seven services: account, event, member,
     * image, location, organization and API, all from cached providers.
     */
    @CanIgnoreReturnValue
    private EventListUseCase injectEventListUseCase(EventListUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      EventListUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      EventListUseCase_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      EventListUseCase_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
      EventListUseCase_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      EventListUseCase_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      EventListUseCase_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
      EventListUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Event list fragment: base set, then AbstractEventListFragment's chat service and use case,
     * then EventListFragment's organization service. The middle pair is set the same way for
     * OrganizationEventListFragment.
     */
    @CanIgnoreReturnValue
    private EventListFragment injectEventListFragment(EventListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AbstractEventListFragment_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
      AbstractEventListFragment_MembersInjector.injectUseCase(instance, getEventListUseCase());
      EventListFragment_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
      return instance;
    }
  }

  private final class ImageViewActivitySubcomponentFactory implements ViewModule_ImageViewActivity.ImageViewActivitySubcomponent.Factory {
    @Override
    public ViewModule_ImageViewActivity.ImageViewActivitySubcomponent create(ImageViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ImageViewActivitySubcomponentImpl(activity);
    }
  }

  private final class ImageViewActivitySubcomponentImpl implements ViewModule_ImageViewActivity.ImageViewActivitySubcomponent {
    private ImageViewActivitySubcomponentImpl(ImageViewActivity activity) {

    }

    @Override
    public void inject(ImageViewActivity activity) {
      injectImageViewActivity(activity);
    }

    /**
     * The image viewer gets no BaseActivity fields: only the AppCompat dispatcher and
     * GlobalProperties.
     */
    @CanIgnoreReturnValue
    private ImageViewActivity injectImageViewActivity(ImageViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      ImageViewActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      return instance;
    }
  }

  private final class UserListActivitySubcomponentFactory implements ViewModule_UserListActivity.UserListActivitySubcomponent.Factory {
    @Override
    public ViewModule_UserListActivity.UserListActivitySubcomponent create(UserListActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserListActivitySubcomponentImpl(activity);
    }
  }

  private final class UserListActivitySubcomponentImpl implements ViewModule_UserListActivity.UserListActivitySubcomponent {
    private UserListActivitySubcomponentImpl(UserListActivity activity) {

    }

    @Override
    public void inject(UserListActivity activity) {
      injectUserListActivity(activity);
    }

    /**
     * The user list activity gets exactly the base activity set and nothing of its own.
     */
    @CanIgnoreReturnValue
    private UserListActivity injectUserListActivity(UserListActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseActivity_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseActivity_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      return instance;
    }
  }

  private final class UserListFragmentSubcomponentFactory implements ViewModule_UserListFragment.UserListFragmentSubcomponent.Factory {
    @Override
    public ViewModule_UserListFragment.UserListFragmentSubcomponent create(UserListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UserListFragmentSubcomponentImpl implements ViewModule_UserListFragment.UserListFragmentSubcomponent {
    private UserListFragmentSubcomponentImpl(UserListFragment fragment) {

    }

    @Override
    public void inject(UserListFragment fragment) {
      injectUserListFragment(fragment);
    }

    /**
     * The user list fragment gets the dispatcher but no BaseFragment fields; its own fields are
     * GlobalProperties, the member and location services and the event bus.
     */
    @CanIgnoreReturnValue
    private UserListFragment injectUserListFragment(UserListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      UserListFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      UserListFragment_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
      UserListFragment_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      UserListFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      return instance;
    }
  }

  private final class UserListDialogFragmentSubcomponentFactory implements ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent.Factory {
    @Override
    public ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent create(UserListDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UserListDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class UserListDialogFragmentSubcomponentImpl implements ViewModule_UserListDialogFragment.UserListDialogFragmentSubcomponent {
    private UserListDialogFragmentSubcomponentImpl(UserListDialogFragment fragment) {

    }

    @Override
    public void inject(UserListDialogFragment fragment) {
      injectUserListDialogFragment(fragment);
    }

    /**
     * The user list dialog gets the AppCompat dialog dispatcher and GlobalProperties only.
     */
    @CanIgnoreReturnValue
    private UserListDialogFragment injectUserListDialogFragment(UserListDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      UserListDialogFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      return instance;
    }
  }

  private final class EventInfoActivitySubcomponentFactory implements ViewModule_EventInfoActivity.EventInfoActivitySubcomponent.Factory {
    @Override
    public ViewModule_EventInfoActivity.EventInfoActivitySubcomponent create(EventInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new EventInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class EventInfoActivitySubcomponentImpl implements ViewModule_EventInfoActivity.EventInfoActivitySubcomponent {
    private EventInfoActivitySubcomponentImpl(EventInfoActivity activity) {

    }

    @Override
    public void inject(EventInfoActivity activity) {
      injectEventInfoActivity(activity);
    }

    /**
     * The event info activity gets only the base activity set; its fragment receives the
     * event-specific services.
     */
    @CanIgnoreReturnValue
    private EventInfoActivity injectEventInfoActivity(EventInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseActivity_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseActivity_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      return instance;
    }
  }

  private final class EventInfoFragmentSubcomponentFactory implements ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent.Factory {
    @Override
    public ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent create(EventInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new EventInfoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class EventInfoFragmentSubcomponentImpl implements ViewModule_EventInfoFragment.EventInfoFragmentSubcomponent {
    private EventInfoFragmentSubcomponentImpl(EventInfoFragment fragment) {

    }

    private EventInfoUseCase getEventInfoUseCase(
        ) {
      return injectEventInfoUseCase(EventInfoUseCase_Factory.newInstance());
    }

    @Override
    public void inject(EventInfoFragment fragment) {
      injectEventInfoFragment(fragment);
    }

    /**
     * Event info use case: base fields plus the event service only.
     */
    @CanIgnoreReturnValue
    private EventInfoUseCase injectEventInfoUseCase(EventInfoUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      EventInfoUseCase_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      return instance;
    }

    /**
     * Event info fragment: base set, a new EventInfoUseCase, the API service and the location
     * service.
     */
    @CanIgnoreReturnValue
    private EventInfoFragment injectEventInfoFragment(EventInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      EventInfoFragment_MembersInjector.injectUseCase(instance, getEventInfoUseCase());
      EventInfoFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      EventInfoFragment_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      return instance;
    }
  }

  private final class MapFragmentSubcomponentFactory implements ViewModule_EventMapFragment.MapFragmentSubcomponent.Factory {
    @Override
    public ViewModule_EventMapFragment.MapFragmentSubcomponent create(MapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MapFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MapFragmentSubcomponentImpl implements ViewModule_EventMapFragment.MapFragmentSubcomponent {
    private MapFragmentSubcomponentImpl(MapFragment fragment) {

    }

    @Override
    public void inject(MapFragment fragment) {
      injectMapFragment(fragment);
    }

    /**
     * The map fragment has the longest list of any fragment: after the base set, eight fields of
     * its own, namely the event bus again and the event, member, chat, memo, API, location and
     * image services.
     */
    @CanIgnoreReturnValue
    private MapFragment injectMapFragment(MapFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      MapFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      MapFragment_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      MapFragment_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
      MapFragment_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
      MapFragment_MembersInjector.injectSMemo(instance, provideMemoServiceProvider.get());
      MapFragment_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      MapFragment_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      MapFragment_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      return instance;
    }
  }

  private final class HelpFragmentSubcomponentFactory implements ViewModule_HelpFragment.HelpFragmentSubcomponent.Factory {
    @Override
    public ViewModule_HelpFragment.HelpFragmentSubcomponent create(HelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(fragment);
    }
  }

  private final class HelpFragmentSubcomponentImpl implements ViewModule_HelpFragment.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment fragment) {

    }

    @Override
    public void inject(HelpFragment fragment) {
      injectHelpFragment(fragment);
    }

    /**
     * The help fragment gets only the base fragment set.
     */
    @CanIgnoreReturnValue
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      return instance;
    }
  }

  private final class OssLicenseFragmentSubcomponentFactory implements ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent.Factory {
    @Override
    public ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent create(OssLicenseFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OssLicenseFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OssLicenseFragmentSubcomponentImpl implements ViewModule_OssLicenseFragment.OssLicenseFragmentSubcomponent {
    private OssLicenseFragmentSubcomponentImpl(OssLicenseFragment fragment) {

    }

    @Override
    public void inject(OssLicenseFragment fragment) {
      injectOssLicenseFragment(fragment);
    }

    /**
     * Same base set as the help fragment, nothing more.
     */
    @CanIgnoreReturnValue
    private OssLicenseFragment injectOssLicenseFragment(OssLicenseFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      return instance;
    }
  }

  private final class OrganizationSearchFragmentSubcomponentFactory implements ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent.Factory {
    @Override
    public ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent create(OrganizationSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrganizationSearchFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OrganizationSearchFragmentSubcomponentImpl implements ViewModule_OrganizationListFragment.OrganizationSearchFragmentSubcomponent {
    private OrganizationSearchFragmentSubcomponentImpl(OrganizationSearchFragment fragment) {

    }

    @Override
    public void inject(OrganizationSearchFragment fragment) {
      injectOrganizationSearchFragment(fragment);
    }

    /**
     * The search fragment's use case comes from the outer getOrganizationListUseCase, which in
     * turn creates a new OrganizationService for it.
     */
    @CanIgnoreReturnValue
    private OrganizationSearchFragment injectOrganizationSearchFragment(
        OrganizationSearchFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      OrganizationSearchFragment_MembersInjector.injectUseCase(instance, getOrganizationListUseCase());
      return instance;
    }
  }

  private final class OrganizationInfoActivitySubcomponentFactory implements ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent.Factory {
    @Override
    public ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent create(OrganizationInfoActivity activity) {
      Preconditions.checkNotNull(activity);
      return new OrganizationInfoActivitySubcomponentImpl(activity);
    }
  }

  private final class OrganizationInfoActivitySubcomponentImpl implements ViewModule_OrganizationInfoActivity.OrganizationInfoActivitySubcomponent {
    private OrganizationInfoActivitySubcomponentImpl(OrganizationInfoActivity activity) {

    }

    @Override
    public void inject(OrganizationInfoActivity activity) {
      injectOrganizationInfoActivity(activity);
    }

    /**
     * The organization info activity receives only the AppCompat dispatcher.
     */
    @CanIgnoreReturnValue
    private OrganizationInfoActivity injectOrganizationInfoActivity(
        OrganizationInfoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class OrganizationInfoFragmentSubcomponentFactory implements ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent.Factory {
    @Override
    public ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent create(OrganizationInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrganizationInfoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OrganizationInfoFragmentSubcomponentImpl implements ViewModule_OrganizationInfoFragment.OrganizationInfoFragmentSubcomponent {
    private OrganizationInfoFragmentSubcomponentImpl(OrganizationInfoFragment fragment) {

    }

    @Override
    public void inject(OrganizationInfoFragment fragment) {
      injectOrganizationInfoFragment(fragment);
    }

    /**
     * Organization info fragment: base set plus a new OrganizationInfoUseCase from the outer
     * getter.
     */
    @CanIgnoreReturnValue
    private OrganizationInfoFragment injectOrganizationInfoFragment(
        OrganizationInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      OrganizationInfoFragment_MembersInjector.injectUseCase(instance, getOrganizationInfoUseCase());
      return instance;
    }
  }

  private final class OrganizationListFragmentSubcomponentFactory implements ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent.Factory {
    @Override
    public ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent create(OrganizationListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrganizationListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OrganizationListFragmentSubcomponentImpl implements ViewModule_JoinOrganizationListFragment.OrganizationListFragmentSubcomponent {
    private OrganizationListFragmentSubcomponentImpl(OrganizationListFragment fragment) {

    }

    @Override
    public void inject(OrganizationListFragment fragment) {
      injectOrganizationListFragment(fragment);
    }

    /**
     * The organization list fragment gets the base set plus the cached organization service
     * directly, not a use case.
     */
    @CanIgnoreReturnValue
    private OrganizationListFragment injectOrganizationListFragment(OrganizationListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      OrganizationListFragment_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
      return instance;
    }
  }

  private final class LocationTextDialogFragmentSubcomponentFactory implements ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent.Factory {
    @Override
    public ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent create(LocationTextDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LocationTextDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LocationTextDialogFragmentSubcomponentImpl implements ViewModule_LocationTextDialogFragment.LocationTextDialogFragmentSubcomponent {
    private LocationTextDialogFragmentSubcomponentImpl(LocationTextDialogFragment fragment) {

    }

    @Override
    public void inject(LocationTextDialogFragment fragment) {
      injectLocationTextDialogFragment(fragment);
    }

    /**
     * The location text dialog receives only the dialog dispatcher.
     */
    @CanIgnoreReturnValue
    private LocationTextDialogFragment injectLocationTextDialogFragment(
        LocationTextDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class LocationTextFragmentSubcomponentFactory implements ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent.Factory {
    @Override
    public ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent create(LocationTextFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LocationTextFragmentSubcomponentImpl(fragment);
    }
  }

  private final class LocationTextFragmentSubcomponentImpl implements ViewModule_LocationTextFragment.LocationTextFragmentSubcomponent {
    private LocationTextFragmentSubcomponentImpl(LocationTextFragment fragment) {

    }

    private LocationTextUseCase getLocationTextUseCase(
        ) {
      return injectLocationTextUseCase(LocationTextUseCase_Factory.newInstance());
    }

    @Override
    public void inject(LocationTextFragment fragment) {
      injectLocationTextFragment(fragment);
    }

    /**
     * Location text use case: base fields plus the API service; this Impl is the only place one is
     * created.
     */
    @CanIgnoreReturnValue
    private LocationTextUseCase injectLocationTextUseCase(LocationTextUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      LocationTextUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Location text fragment: base set plus a new LocationTextUseCase from this Impl's getter.
     */
    @CanIgnoreReturnValue
    private LocationTextFragment injectLocationTextFragment(LocationTextFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      LocationTextFragment_MembersInjector.injectUseCase(instance, getLocationTextUseCase());
      return instance;
    }
  }

  private final class MemoFragmentSubcomponentFactory implements ViewModule_MemoFragment.MemoFragmentSubcomponent.Factory {
    @Override
    public ViewModule_MemoFragment.MemoFragmentSubcomponent create(MemoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MemoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MemoFragmentSubcomponentImpl implements ViewModule_MemoFragment.MemoFragmentSubcomponent {
    private MemoFragmentSubcomponentImpl(MemoFragment fragment) {

    }

    @Override
    public void inject(MemoFragment fragment) {
      injectMemoFragment(fragment);
    }

    /**
     * Memo fragment: base set plus a new MemoUseCase from the outer getMemoUseCase.
     */
    @CanIgnoreReturnValue
    private MemoFragment injectMemoFragment(MemoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      MemoFragment_MembersInjector.injectMemoUseCase(instance, getMemoUseCase());
      return instance;
    }
  }

  private final class MemoDialogFragmentSubcomponentFactory implements ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent.Factory {
    @Override
    public ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent create(MemoDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MemoDialogFragmentSubcomponentImpl(fragment);
    }
  }

  private final class MemoDialogFragmentSubcomponentImpl implements ViewModule_MemoDialogFragment.MemoDialogFragmentSubcomponent {
    private MemoDialogFragmentSubcomponentImpl(MemoDialogFragment fragment) {

    }

    @Override
    public void inject(MemoDialogFragment fragment) {
      injectMemoDialogFragment(fragment);
    }

    /**
     * The memo dialog receives only the dialog dispatcher.
     */
    @CanIgnoreReturnValue
    private MemoDialogFragment injectMemoDialogFragment(MemoDialogFragment instance) {
      DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  private final class JoinInfoFragmentSubcomponentFactory implements ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent.Factory {
    @Override
    public ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent create(JoinInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new JoinInfoFragmentSubcomponentImpl(fragment);
    }
  }

  private final class JoinInfoFragmentSubcomponentImpl implements ViewModule_JoinInfoFragment.JoinInfoFragmentSubcomponent {
    private JoinInfoFragmentSubcomponentImpl(JoinInfoFragment fragment) {

    }

    @Override
    public void inject(JoinInfoFragment fragment) {
      injectJoinInfoFragment(fragment);
    }

    /**
     * Join info fragment: base set plus the cached event service.
     */
    @CanIgnoreReturnValue
    private JoinInfoFragment injectJoinInfoFragment(JoinInfoFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      JoinInfoFragment_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      return instance;
    }
  }

  private final class OrganizationEventListFragmentSubcomponentFactory implements ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent.Factory {
    @Override
    public ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent create(OrganizationEventListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new OrganizationEventListFragmentSubcomponentImpl(fragment);
    }
  }

  private final class OrganizationEventListFragmentSubcomponentImpl implements ViewModule_OrganizationEventListFragment.OrganizationEventListFragmentSubcomponent {
    private OrganizationEventListFragmentSubcomponentImpl(OrganizationEventListFragment fragment) {

    }

    private EventListUseCase getEventListUseCase(
        ) {
      return injectEventListUseCase(EventListUseCase_Factory.newInstance());
    }

    @Override
    public void inject(OrganizationEventListFragment fragment) {
      injectOrganizationEventListFragment(fragment);
    }

    /**
     * Field list identical to EventListFragmentSubcomponentImpl.injectEventListUseCase.
     */
    @CanIgnoreReturnValue
    private EventListUseCase injectEventListUseCase(EventListUseCase instance) {
      BaseUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      BaseUseCase_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      EventListUseCase_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      EventListUseCase_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      EventListUseCase_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
      EventListUseCase_MembersInjector.injectSImage(instance, provideImageServiceProvider.get());
      EventListUseCase_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      EventListUseCase_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
      EventListUseCase_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      return instance;
    }

    /**
     * Organization event list: the same base and AbstractEventListFragment fields as
     * EventListFragment, then its own organization service field.
     */
    @CanIgnoreReturnValue
    private OrganizationEventListFragment injectOrganizationEventListFragment(
        OrganizationEventListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      AbstractEventListFragment_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
      AbstractEventListFragment_MembersInjector.injectUseCase(instance, getEventListUseCase());
      OrganizationEventListFragment_MembersInjector.injectSOrganization(instance, provideOrganizationServiceProvider.get());
      return instance;
    }
  }

  private final class UserAdapterSubcomponentFactory implements ViewModule_UserAdapter.UserAdapterSubcomponent.Factory {
    @Override
    public ViewModule_UserAdapter.UserAdapterSubcomponent create(UserAdapter adapter) {
      Preconditions.checkNotNull(adapter);
      return new UserAdapterSubcomponentImpl(adapter);
    }
  }

  /**
   * Map-based path for UserAdapter, used when an adapter is injected through a dispatcher rather
   * than through AppComponent.inject(UserAdapter).
   */
  private final class UserAdapterSubcomponentImpl implements ViewModule_UserAdapter.UserAdapterSubcomponent {
    private UserAdapterSubcomponentImpl(UserAdapter adapter) {

    }

    @Override
    public void inject(UserAdapter adapter) {
      injectUserAdapter(adapter);
    }

    /**
     * Matches the outer injectUserAdapter field for field.
     */
    @CanIgnoreReturnValue
    private UserAdapter injectUserAdapter(UserAdapter instance) {
      UserAdapter_MembersInjector.injectApiService(instance, provideApiServiceProvider.get());
      UserAdapter_MembersInjector.injectSMember(instance, provideMemberServiceProvider.get());
      UserAdapter_MembersInjector.injectSChat(instance, provideChatServiceProvider.get());
      UserAdapter_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      UserAdapter_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      UserAdapter_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      return instance;
    }
  }

  private final class WebViewActivitySubcomponentFactory implements ViewModule_WebViewActivity.WebViewActivitySubcomponent.Factory {
    @Override
    public ViewModule_WebViewActivity.WebViewActivitySubcomponent create(WebViewActivity activity) {
      Preconditions.checkNotNull(activity);
      return new WebViewActivitySubcomponentImpl(activity);
    }
  }

  private final class WebViewActivitySubcomponentImpl implements ViewModule_WebViewActivity.WebViewActivitySubcomponent {
    private WebViewActivitySubcomponentImpl(WebViewActivity activity) {

    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    /**
     * The web view activity gets no BaseActivity fields: only the AppCompat dispatcher and
     * GlobalProperties.
     */
    @CanIgnoreReturnValue
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      WebViewActivity_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      return instance;
    }
  }

  private final class DebugFragmentSubcomponentFactory implements ViewModule_DebugFragment.DebugFragmentSubcomponent.Factory {
    @Override
    public ViewModule_DebugFragment.DebugFragmentSubcomponent create(DebugFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DebugFragmentSubcomponentImpl(fragment);
    }
  }

  private final class DebugFragmentSubcomponentImpl implements ViewModule_DebugFragment.DebugFragmentSubcomponent {
    private DebugFragmentSubcomponentImpl(DebugFragment fragment) {

    }

    @Override
    public void inject(DebugFragment fragment) {
      injectDebugFragment(fragment);
    }

    /**
     * Debug fragment: base set plus the location, account and event services.
     */
    @CanIgnoreReturnValue
    private DebugFragment injectDebugFragment(DebugFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseFragment_MembersInjector.injectEventBus(instance, provideRollerEventBusHolderProvider.get());
      BaseFragment_MembersInjector.injectContext(instance, ApplicationModule_ProvideContextFactory.provideContext(applicationModule));
      BaseFragment_MembersInjector.injectGlobalProperties(instance, provideGlobalPropertiesProvider.get());
      BaseFragment_MembersInjector.injectSDevice(instance, provideDeviceServiceProvider.get());
      DebugFragment_MembersInjector.injectSLocation(instance, provideLocationServiceProvider.get());
      DebugFragment_MembersInjector.injectSAccount(instance, provideAccountServiceProvider.get());
      DebugFragment_MembersInjector.injectSEvent(instance, provideEventServiceProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before any component exists. Each setter rejects null with a
   * NullPointerException and returns the builder for chaining; calling a setter twice keeps the
   * last module.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private Builder() {
    }

    /**
     * Required: build() throws if this was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Marked deprecated: the DaoModule is null-checked and then discarded, since nothing in this
     * component stores or reads it.
     */
    @Deprecated
    public Builder daoModule(DaoModule daoModule) {
      Preconditions.checkNotNull(daoModule);
      return this;
    }

    /**
     * Optional: if this is never called, build() supplies a new ApiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming ApplicationModule when none was
     * set. Each call builds a new component with its own cached singletons, so two components
     * built here share no services.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // The default applies only when no ApiModule was set. It is stored in the builder field, so
      // a later build() on the same builder reuses that default module.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new DaggerAppComponent(applicationModule, apiModule);
    }
  }
}
