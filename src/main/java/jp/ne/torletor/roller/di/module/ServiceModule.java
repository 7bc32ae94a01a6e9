/*
 * Dagger module that maps each service interface to its implementation class and registers Android
 * injectors for the GPS location service, the messaging service and the broadcast receiver. Each
 * @Binds method has no body: Dagger routes requests for the interface to the implementation type,
 * which it must be able to build itself, for example through an @Inject constructor. @Singleton
 * makes a singleton-scoped component hand out one shared instance per interface. The three
 * @ContributesAndroidInjector methods correspond to the per-class subcomponent modules that
 * follow, which let those Android classes be injected at runtime.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import javax.inject.Singleton;

import jp.ne.torletor.roller.RollerBroadcastReceiver;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;
import jp.ne.torletor.roller.service.impl.AccountService;
import jp.ne.torletor.roller.service.impl.AwsService;
import jp.ne.torletor.roller.service.impl.ChatService;
import jp.ne.torletor.roller.service.impl.DeviceService;
import jp.ne.torletor.roller.service.impl.EventService;
import jp.ne.torletor.roller.service.impl.ImageService;
import jp.ne.torletor.roller.service.impl.LocationService;
import jp.ne.torletor.roller.service.impl.MemberService;
import jp.ne.torletor.roller.service.impl.MemoService;
import jp.ne.torletor.roller.service.impl.OrganizationService;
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

/**
 * Service関連Module
 */
@Module
public abstract class ServiceModule {

    /**
     * ApplicationModule.provideGlobalProperties also receives this IAccountService, so within one
     * component GlobalProperties and every other injection site share the same AccountService
     * instance.
     */
    @Binds
    @Singleton
    public abstract IAccountService provideAccountService(AccountService service);

    @Binds
    @Singleton
    public abstract ILocationService provideLocationService(LocationService service);

    @Binds
    @Singleton
    public abstract IAwsService provideAwsService(AwsService service);

    @Binds
    @Singleton
    public abstract IChatService provideChatService(ChatService service);

    @Binds
    @Singleton
    public abstract IDeviceService provideDeviceService(DeviceService deviceService);

    @Binds
    @Singleton
    public abstract IEventService provideEventService(EventService service);

    @Binds
    @Singleton
    public abstract IImageService provideImageService(ImageService service);

    @Binds
    @Singleton
    public abstract IMemberService provideMemberService(MemberService service);

    @Binds
    @Singleton
    public abstract IMemoService provideMemoService(MemoService service);

    @Binds
    @Singleton
    public abstract IOrganizationService provideOrganizationService(OrganizationService service);

    /**
     * Dagger creates a GpsLocationService subcomponent from this declaration; since no modules are
     * listed, that subcomponent sees only what the parent graph binds.
     */
    @ContributesAndroidInjector
    abstract GpsLocationService contributeGpsLocationService();

    /**
     * The companion module's class name, ServiceModule_ContributeMyFirebaseMessageingService, is
     * formed from this method name, so renaming the method renames that class.
     */
    @ContributesAndroidInjector
    abstract MyFirebaseMessagingService contributeMyFirebaseMessageingService();

    /**
     * The broadcast receiver is injected through the same class-keyed injector map as the two
     * services.
     */
    @ContributesAndroidInjector
    abstract RollerBroadcastReceiver contributeRollerBroadcastReceiver();
}
