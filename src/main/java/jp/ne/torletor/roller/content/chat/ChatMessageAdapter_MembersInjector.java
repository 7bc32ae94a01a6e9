/*
 * Fills the four injected fields of ChatMessageAdapter (API service, member service, chat service
 * and global properties) from one provider each. The fields are assigned directly, which works
 * because they are package-visible in the adapter.
 */
package jp.ne.torletor.roller.content.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ChatMessageAdapter_MembersInjector implements MembersInjector<ChatMessageAdapter> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IMemberService> sMemberProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  public ChatMessageAdapter_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sMemberProvider = sMemberProvider;
    this.sChatProvider = sChatProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
  }

  /**
   * Static factory that builds an injector holding the four given providers.
   */
  public static MembersInjector<ChatMessageAdapter> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IMemberService> sMemberProvider,
      Provider<IChatService> sChatProvider,
      Provider<GlobalProperties> globalPropertiesProvider) {
    return new ChatMessageAdapter_MembersInjector(
        apiServiceProvider, sMemberProvider, sChatProvider, globalPropertiesProvider);
  }

  /**
   * Each call asks every provider for an instance once. Whether that instance is shared or new
   * depends on the provider's scope.
   */
  @Override
  public void injectMembers(ChatMessageAdapter instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectSMember(instance, sMemberProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectGlobalProperties(instance, globalPropertiesProvider.get());
  }

  /**
   * The static setters let one field be set alone without building an injector.
   */
  public static void injectApiService(ChatMessageAdapter instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  public static void injectSMember(ChatMessageAdapter instance, IMemberService sMember) {
    instance.sMember = sMember;
  }

  public static void injectSChat(ChatMessageAdapter instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectGlobalProperties(
      ChatMessageAdapter instance, GlobalProperties globalProperties) {
    instance.globalProperties = globalProperties;
  }
}
