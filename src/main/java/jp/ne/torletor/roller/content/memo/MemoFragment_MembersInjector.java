/*
 * Dagger members injector for MemoFragment. It keeps one Provider per injected field and calls
 * get() on each when injectMembers runs. It assigns the DaggerFragment Android injector first,
 * then BaseFragment's event bus, context, global properties and device service, and finally
 * memoUseCase. create is a factory that simply wraps the constructor.
 */
package jp.ne.torletor.roller.content.memo;

import android.content.Context;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.BaseFragment_MembersInjector;
import jp.ne.torletor.roller.model.interfaces.memo.IMemoUseCase;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class MemoFragment_MembersInjector implements MembersInjector<MemoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RollerEventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<IMemoUseCase> memoUseCaseProvider;

  public MemoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IMemoUseCase> memoUseCaseProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.memoUseCaseProvider = memoUseCaseProvider;
  }

  public static MembersInjector<MemoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RollerEventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<IDeviceService> sDeviceProvider,
      Provider<IMemoUseCase> memoUseCaseProvider) {
    return new MemoFragment_MembersInjector(
        androidInjectorProvider,
        eventBusProvider,
        contextProvider,
        globalPropertiesProvider,
        sDeviceProvider,
        memoUseCaseProvider);
  }

  /**
   * The base-class fields are filled before memoUseCase. Each call reads new values from the
   * providers rather than caching them in the injector.
   */
  @Override
  public void injectMembers(MemoFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
    BaseFragment_MembersInjector.injectContext(instance, contextProvider.get());
    BaseFragment_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    BaseFragment_MembersInjector.injectSDevice(instance, sDeviceProvider.get());
    injectMemoUseCase(instance, memoUseCaseProvider.get());
  }

  /**
   * Static so it can be called without an injector instance; it writes MemoFragment's
   * package-private field directly, which requires this class to share its package.
   */
  public static void injectMemoUseCase(MemoFragment instance, IMemoUseCase memoUseCase) {
    instance.memoUseCase = memoUseCase;
  }
}
