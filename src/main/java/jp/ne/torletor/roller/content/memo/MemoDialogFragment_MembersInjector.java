/*
 * Sets the one injected field of MemoDialogFragment, the dispatching android injector, by passing
 * the provider's value to the setter that DaggerAppCompatDialogFragment_MembersInjector defines
 * for the superclass.
 */
package jp.ne.torletor.roller.content.memo;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class MemoDialogFragment_MembersInjector implements MembersInjector<MemoDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public MemoDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MemoDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new MemoDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(MemoDialogFragment instance) {
    // MemoDialogFragment declares no injected fields of its own, so the superclass android
    // injector is the only field set here.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
