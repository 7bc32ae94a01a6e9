/*
 * Supplies an OrganizationSearchFragment with its dependencies. On each call it takes a fresh
 * value from each of six providers and writes it into the matching field. Five of these fields
 * belong to the superclasses and are set through their own injector helpers, while useCase is set
 * here. Injection has to finish before onCreateView and onViewCreated, which call the use case,
 * and before onResume, which registers with the event bus.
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
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationListUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

/**
 * Holds providers rather than values, so nothing is resolved until injectMembers runs.
 */
public final class OrganizationSearchFragment_MembersInjector implements MembersInjector<OrganizationSearchFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RollerEventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GlobalProperties> globalPropertiesProvider;

    private final Provider<IDeviceService> sDeviceProvider;

    /**
     * The only provider that feeds a field declared on this fragment itself.
     */
    private final Provider<IOrganizationListUseCase> useCaseProvider;

    public OrganizationSearchFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<RollerEventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<GlobalProperties> globalPropertiesProvider,
            Provider<IDeviceService> sDeviceProvider,
            Provider<IOrganizationListUseCase> useCaseProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.globalPropertiesProvider = globalPropertiesProvider;
        this.sDeviceProvider = sDeviceProvider;
        this.useCaseProvider = useCaseProvider;
    }

    /**
     * A static factory that behaves like the constructor and takes the providers in the same
     * order.
     */
    public static MembersInjector<OrganizationSearchFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<RollerEventBus> eventBusProvider,
            Provider<Context> contextProvider,
            Provider<GlobalProperties> globalPropertiesProvider,
            Provider<IDeviceService> sDeviceProvider,
            Provider<IOrganizationListUseCase> useCaseProvider) {
        return new OrganizationSearchFragment_MembersInjector(
                androidInjectorProvider,
                eventBusProvider,
                contextProvider,
                globalPropertiesProvider,
                sDeviceProvider,
                useCaseProvider);
    }

    /**
     * Superclass fields are filled first and useCase last, each from a provider get() made during
     * this call.
     */
    @Override
    public void injectMembers(OrganizationSearchFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
        BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
        BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
        injectUseCase(instance, useCaseProvider.get());
    }

    /**
     * Assigns the package-visible useCase field directly, which is why that field is not private.
     * Being static, it can also set this one field without the others.
     */
    public static void injectUseCase(
            OrganizationSearchFragment instance, IOrganizationListUseCase useCase) {
        instance.useCase = useCase;
    }
}
