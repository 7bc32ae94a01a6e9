/*
 * Dagger members injector that fills every injected field of an AccountFragment: first the five
 * inherited ones, through the DaggerFragment and BaseFragment injectors, then the fragment's own
 * useCase. It holds a Provider for each dependency and calls get() on each one at every
 * injectMembers call, so what an instance receives depends on how each provider is bound.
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
import jp.ne.torletor.roller.model.impl.account.AccountUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<AccountUseCase> useCaseProvider;

  public AccountFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<AccountUseCase> useCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  /**
   * Static factory taking the same parameter order as the constructor; that order must match so
   * each provider reaches its own field.
   */
  public static MembersInjector<AccountFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<AccountUseCase> useCaseProvider) {
    return new AccountFragment_MembersInjector(androidInjectorProvider, eventBusProvider, contextProvider, globalPropertiesProvider, sDeviceProvider, useCaseProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Inherited fields are filled first, DaggerFragment's and then BaseFragment's, and
    // AccountFragment's own field last.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class and the fragment must stay in the
   * same package.
   */
  public static void injectUseCase(AccountFragment instance, AccountUseCase useCase) {
    instance.useCase = useCase;
  }
}
