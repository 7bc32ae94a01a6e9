/*
 * Dagger members injector for LocationTextFragment. It holds one provider for each injected
 * dependency. injectMembers first sets the inherited DaggerFragment AndroidInjector. It then sets
 * the four BaseFragment fields (event bus, context, global properties and sDevice), and finally
 * this class's useCase field. get() is called on each provider every time injectMembers runs, so
 * whether an instance is shared depends on how that provider was built, not on this class. The
 * constructor and create take the providers in the same order, with useCaseProvider last.
 */
package jp.ne.torletor.roller.content.location;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.impl.location.LocationTextUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

/**
 * フィールドへの依存注入
 */
public final class LocationTextFragment_MembersInjector implements MembersInjector<LocationTextFragment> {
    /**
     * Declared first but taken as the last constructor argument; the differing Provider types make
     * a swapped argument a compile error.
     */
    private final Provider<LocationTextUseCase> useCaseProvider;

    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RollerEventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GlobalProperties> globalPropertiesProvider;

    private final Provider<IDeviceService> sDeviceProvider;

    public LocationTextFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
    		Provider<RollerEventBus> eventBusProvider, 
    		Provider<Context> contextProvider, 
    		Provider<GlobalProperties> globalPropertiesProvider, 
    		Provider<IDeviceService> sDeviceProvider, 
    		Provider<LocationTextUseCase> useCaseProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.globalPropertiesProvider = globalPropertiesProvider;
        this.sDeviceProvider = sDeviceProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static MembersInjector<LocationTextFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, 
    		Provider<RollerEventBus> eventBusProvider, 
    		Provider<Context> contextProvider, 
    		Provider<GlobalProperties> globalPropertiesProvider, 
    		Provider<IDeviceService> sDeviceProvider, 
    		Provider<LocationTextUseCase> useCaseProvider) {
        return new LocationTextFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, useCaseProvider);
    }

    @Override
    public void injectMembers(LocationTextFragment instance) {
        // Superclass fields are filled before useCase, each through a static helper of the
        // matching superclass injector.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
        BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
        BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
        injectUseCase(instance, useCaseProvider.get());
    }

    /**
     * This direct write needs useCase to be visible from this package, so the field in
     * LocationTextFragment cannot be made private without changing this injector.
     */
    public static void injectUseCase(LocationTextFragment instance, LocationTextUseCase useCase) {
        instance.useCase = useCase;
    }

}
