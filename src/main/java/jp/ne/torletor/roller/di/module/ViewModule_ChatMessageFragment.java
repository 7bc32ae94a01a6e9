/*
 * Registers ChatMessageFragment with Dagger's Android injection, so its @Inject members are filled
 * through a subcomponent created for each instance.
 */
package jp.ne.torletor.roller.di.module;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import jp.ne.torletor.roller.content.chat.ChatMessageFragment;

@dagger.Module(
        subcomponents = ViewModule_ChatMessageFragment.ChatMessageFragmentSubcomponent.class)
public abstract class ViewModule_ChatMessageFragment {
  private ViewModule_ChatMessageFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ChatMessageFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChatMessageFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ChatMessageFragmentSubcomponent extends AndroidInjector<ChatMessageFragment> {
    /**
     * The factory's create takes the fragment itself, which becomes the subcomponent's bound
     * instance before inject is called on it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatMessageFragment> {}
  }
}
