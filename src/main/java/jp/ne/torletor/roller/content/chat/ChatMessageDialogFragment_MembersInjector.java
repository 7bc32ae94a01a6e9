/*
 * Provides the dialog fragment's Android injector. It takes one instance from its provider and
 * passes it to the DaggerAppCompatDialogFragment injector helper, which sets the field the base
 * class uses.
 */
package jp.ne.torletor.roller.content.chat;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class ChatMessageDialogFragment_MembersInjector implements MembersInjector<ChatMessageDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ChatMessageDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  /**
   * Static factory wrapping the single provider.
   */
  public static MembersInjector<ChatMessageDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ChatMessageDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ChatMessageDialogFragment instance) {
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
