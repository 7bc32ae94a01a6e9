/*
 * Fills the injectable fields of an existing ChatMessageUseCase. injectMembers first sets the
 * BaseUseCase fields through that class's injector, then this class's own fields, each from a
 * fresh provider lookup. The static inject methods assign the package-visible fields directly and
 * are also called by ChatMessageUseCase_Factory.
 */
package jp.ne.torletor.roller.model.impl.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ChatMessageUseCase_MembersInjector implements MembersInjector<ChatMessageUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IMemberService> sMemberProvider;

  /**
   * Providers are held unresolved so each injectMembers call takes current values from them.
   */
  public ChatMessageUseCase_MembersInjector(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IChatService> sChatProvider,
      Provider<IMemberService> sMemberProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.sChatProvider = sChatProvider;
    this.sMemberProvider = sMemberProvider;
  }

  /**
   * Static counterpart of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<ChatMessageUseCase> create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IChatService> sChatProvider,
      Provider<IMemberService> sMemberProvider) {
    return new ChatMessageUseCase_MembersInjector(
        sAccountProvider, globalPropertiesProvider, apiServiceProvider, sChatProvider, sMemberProvider);
  }

  @Override
  public void injectMembers(ChatMessageUseCase instance) {
    // Base-class fields go first, matching the order in ChatMessageUseCase_Factory.get; the
    // account service is fetched again below for the subclass's own field.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectApiService(instance, apiServiceProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    injectSChat(instance, sChatProvider.get());
    injectSMember(instance, sMemberProvider.get());
  }

  /**
   * Writes the field directly, which works because ChatMessageUseCase declares it package-private
   * in this same package; a null argument is stored unchanged.
   */
  public static void injectApiService(ChatMessageUseCase instance, RollerApiService apiService) {
    instance.apiService = apiService;
  }

  /**
   * Sets only the sAccount field declared in ChatMessageUseCase; the BaseUseCase field of the same
   * name is set separately by BaseUseCase_MembersInjector.
   */
  public static void injectSAccount(ChatMessageUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSChat(ChatMessageUseCase instance, IChatService sChat) {
    instance.sChat = sChat;
  }

  public static void injectSMember(ChatMessageUseCase instance, IMemberService sMember) {
    instance.sMember = sMember;
  }
}
