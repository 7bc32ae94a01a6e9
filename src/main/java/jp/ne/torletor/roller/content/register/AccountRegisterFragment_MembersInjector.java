/*
 * Fills AccountRegisterFragment's injected fields from providers. The DaggerFragment android
 * injector is set first, then BaseFragment's event bus, context, global properties and device
 * service, and finally this class's own event bus and register use case. Every injectMembers call
 * fetches fresh values through get. eventBusProvider is asked twice, so whether both bus fields
 * hold the same object depends on that provider. The static inject methods write the fragment's
 * package-private fields directly, which works because this class shares its package.
 */
package jp.ne.torletor.roller.content.register;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.interfaces.register.IAccountRegisterUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class AccountRegisterFragment_MembersInjector implements MembersInjector<AccountRegisterFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  /**
   * Supplies BaseFragment's device service through injectSDevice.
   */
  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IAccountRegisterUseCase> accountRegisterUseCaseProvider;

  public AccountRegisterFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IAccountRegisterUseCase> accountRegisterUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.accountRegisterUseCaseProvider = accountRegisterUseCaseProvider;
  }

  /**
   * Static factory that only forwards its six providers to the constructor.
   */
  public static MembersInjector<AccountRegisterFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IAccountRegisterUseCase> accountRegisterUseCaseProvider) {
    return new AccountRegisterFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, accountRegisterUseCaseProvider);
  }

  @Override
  public void injectMembers(AccountRegisterFragment instance) {
    // Superclass members are set before this class's own, following the inheritance chain from
    // DaggerFragment to BaseFragment to this fragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    // A second get on the same provider, this time for the fragment's own eventBus field, which
    // onCreate registers.
    injectEventBus(instance, eventBusProvider.get());
    injectAccountRegisterUseCase(instance, accountRegisterUseCaseProvider.get());
  }

  /**
   * Writes the field directly. It is static so other injectors can reuse it without building this
   * class.
   */
  public static void injectEventBus(AccountRegisterFragment instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * Sets the use case that the register button calls; the fragment's register click handler
   * depends on it.
   */
  public static void injectAccountRegisterUseCase(AccountRegisterFragment instance,
      IAccountRegisterUseCase accountRegisterUseCase) {
    instance.accountRegisterUseCase = accountRegisterUseCase;
  }
}
