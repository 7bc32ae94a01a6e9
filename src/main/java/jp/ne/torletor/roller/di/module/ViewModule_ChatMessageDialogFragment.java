/*
 * Puts ChatMessageDialogFragment into Dagger's Android injector map, pairing its class with a
 * factory whose subcomponent injects one dialog fragment instance per create call.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.chat.ChatMessageDialogFragment;

@dagger.Module(
        subcomponents = ViewModule_ChatMessageDialogFragment.ChatMessageDialogFragmentSubcomponent.class)
public abstract class ViewModule_ChatMessageDialogFragment {
  private ViewModule_ChatMessageDialogFragment() {}

  /**
   * ClassKey matches the exact class only, so a subclass of ChatMessageDialogFragment would find
   * no factory through this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(ChatMessageDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatMessageDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChatMessageDialogFragmentSubcomponent extends AndroidInjector<ChatMessageDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatMessageDialogFragment> {}
  }
}
