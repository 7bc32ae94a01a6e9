/*
 * Supplies an OrganizationListFragment with its dependencies by asking each of six providers for a
 * value and writing that value into the matching field. Five of the fields belong to the
 * fragment's superclasses and are set through those classes' own injector helpers. Only
 * sOrganization is set in this class directly. Injection has to finish before onCreateView, which
 * reads sOrganization, and before onResume, which uses the event bus.
 */
package jp.ne.torletor.roller.content.organization.list;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs.
 */
public final class OrganizationListFragment_MembersInjector implements MembersInjector<OrganizationListFragment> {
    /**
     * Each provider is kept unresolved, and get() is called once per injectMembers call.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RollerEventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GlobalProperties> globalPropertiesProvider;

    private final Provider<IDeviceService> sDeviceProvider;

    private final Provider<IOrganizationService> sOrganizationProvider;

    public OrganizationListFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<RollerEventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<GlobalProperties> globalPropertiesProvider,
            Provider<IDeviceService> sDeviceProvider,
            Provider<IOrganizationService> sOrganizationProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.globalPropertiesProvider = globalPropertiesProvider;
        this.sDeviceProvider = sDeviceProvider;
        this.sOrganizationProvider = sOrganizationProvider;
    }

    /**
     * A static factory that behaves like the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<OrganizationListFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<RollerEventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<GlobalProperties> globalPropertiesProvider,
            Provider<IDeviceService> sDeviceProvider,
            Provider<IOrganizationService> sOrganizationProvider) {
        return new OrganizationListFragment_MembersInjector(
                androidInjectorProvider,
                eventBusProvider,
                contextProvider,
                globalPropertiesProvider,
                sDeviceProvider,
                sOrganizationProvider);
    }

    /**
     * Superclass fields are set first and this fragment's own field last, each from a fresh
     * provider get().
     */
    @Override
    public void injectMembers(OrganizationListFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
        BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
        BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
        injectSOrganization(instance, sOrganizationProvider.get());
    }

    /**
     * Writes the package-visible field directly, which is why sOrganization is not private. Being
     * static, it can also set this one field on its own.
     */
    public static void injectSOrganization(
            OrganizationListFragment instance, IOrganizationService sOrganization) {
        instance.sOrganization = sOrganization;
    }
}
