/*
 * Fills PasswordEditFragment's injected fields from six providers for Dagger. injectMembers first
 * sets the DaggerFragment and BaseFragment superclass fields through their own injectors. It then
 * sets this fragment's eventBus and passwordEditUseCase fields through the static helpers below.
 * The event bus provider is queried twice, once for the BaseFragment field and once for the
 * fragment's own eventBus field.
 */
package jp.ne.torletor.roller.content.account;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.interfaces.account.IPasswordEditUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class PasswordEditFragment_MembersInjector implements MembersInjector<PasswordEditFragment> {
    /**
     * One provider per injected dependency; the parameters are positional, so the constructor and
     * create must keep the same order.
     */
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<RollerEventBus> eventBusProvider;

    private final Provider<Context> contextProvider;

    private final Provider<GlobalProperties> globalPropertiesProvider;

    private final Provider<IDeviceService> sDeviceProvider;

    private final Provider<IPasswordEditUseCase> passwordEditUseCaseProvider;

    public PasswordEditFragment_MembersInjector(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RollerEventBus> eventBusProvider,
        Provider<Context> contextProvider,
        Provider<GlobalProperties> globalPropertiesProvider,
        Provider<IDeviceService> sDeviceProvider,
        Provider<IPasswordEditUseCase> passwordEditUseCaseProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
        this.globalPropertiesProvider = globalPropertiesProvider;
        this.sDeviceProvider = sDeviceProvider;
        this.passwordEditUseCaseProvider = passwordEditUseCaseProvider;
    }

    /**
     * Static factory equivalent to the constructor; it passes each provider through unchanged.
     */
    public static MembersInjector<PasswordEditFragment> create(
        Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
        Provider<RollerEventBus> eventBusProvider,
        Provider<Context> contextProvider,
        Provider<GlobalProperties> globalPropertiesProvider,
        Provider<IDeviceService> sDeviceProvider,
        Provider<IPasswordEditUseCase> passwordEditUseCaseProvider) {
        return new PasswordEditFragment_MembersInjector(
            androidInjectorProvider,
            eventBusProvider,
            contextProvider,
            globalPropertiesProvider,
            sDeviceProvider,
            passwordEditUseCaseProvider);
    }

    @Override
    public void injectMembers(PasswordEditFragment instance) {
        // Superclass fields are injected before subclass fields, so the fragment's own values are
        // assigned last.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
        BaseFragment_MembersInjector.injectGlobalProperties(
            instance, globalPropertiesProvider.get());
        BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
        // A second get() on the same event bus provider; whether both fields receive the same
        // instance depends on the provider's scope.
        PasswordEditFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        PasswordEditFragment_MembersInjector.injectPasswordEditUseCase(
            instance, passwordEditUseCaseProvider.get());
    }

    /**
     * Writes the field directly, which requires PasswordEditFragment.eventBus to stay non-private
     * and in this package.
     */
    public static void injectEventBus(PasswordEditFragment instance, RollerEventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectPasswordEditUseCase(
        PasswordEditFragment instance, IPasswordEditUseCase passwordEditUseCase) {
        instance.passwordEditUseCase = passwordEditUseCase;
    }
}
