/*
 * Fills an AccountEditFragment's injected fields from a set of providers. The constructor and
 * create only store the providers. injectMembers then calls get on each one and assigns the
 * results: first the fields handled by the DaggerFragment and BaseFragment injectors, then the
 * fragment's own eventBus, accountEditUseCase and sImage. The static inject methods set those
 * three fields directly, which works because the fields are package-private and this class is in
 * the same package.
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
import jp.ne.torletor.roller.model.interfaces.account.IAccountEditUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IImageService;

public final class AccountEditFragment_MembersInjector implements MembersInjector<AccountEditFragment> {
  /**
   * Providers are held unresolved; nothing is obtained until injectMembers runs, and each call
   * gets whatever the provider returns at that moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IAccountEditUseCase> accountEditUseCaseProvider;

  private final Provider<IImageService> sImageProvider;

  public AccountEditFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IAccountEditUseCase> accountEditUseCaseProvider,
      Provider<IImageService> sImageProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.accountEditUseCaseProvider = accountEditUseCaseProvider;
    this.sImageProvider = sImageProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<AccountEditFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider, Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IAccountEditUseCase> accountEditUseCaseProvider,
      Provider<IImageService> sImageProvider) {
    return new AccountEditFragment_MembersInjector(androidInjectorProvider, eventBusProvider,
        contextProvider, globalPropertiesProvider, sDeviceProvider, accountEditUseCaseProvider, sImageProvider);
  }

  @Override
  public void injectMembers(AccountEditFragment instance) {
    // Base-class fields are set before this class's own fields, superclass first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // eventBusProvider is queried twice, once for BaseFragment's field and again in injectEventBus
    // for this fragment's own eventBus; whether both get the same object depends on that provider.
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAccountEditUseCase(instance, accountEditUseCaseProvider.get());
    injectSImage(instance, sImageProvider.get());
  }

  /**
   * onCreate calls isRegistered and register on this field, so it must be set before onCreate
   * runs.
   */
  public static void injectEventBus(AccountEditFragment instance, RollerEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectAccountEditUseCase(AccountEditFragment instance,
      IAccountEditUseCase accountEditUseCase) {
    instance.accountEditUseCase = accountEditUseCase;
  }

  /**
   * The fragment uses this service only after a successful update, to fetch and save images for
   * the account's color.
   */
  public static void injectSImage(AccountEditFragment instance, IImageService sImage) {
    instance.sImage = sImage;
  }
}
