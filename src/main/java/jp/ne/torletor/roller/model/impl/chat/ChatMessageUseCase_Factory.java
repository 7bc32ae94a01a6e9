/*
 * Supplies wired ChatMessageUseCase instances to the dependency graph. get builds the object with
 * its no-argument constructor, then fills the BaseUseCase fields before the fields declared in
 * ChatMessageUseCase. Each dependency is pulled from its provider at call time, and every get
 * returns a new instance.
 */
package jp.ne.torletor.roller.model.impl.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ChatMessageUseCase_Factory implements Factory<ChatMessageUseCase> {
  /**
   * The providers are kept unresolved, so dependencies are obtained afresh on each get call.
   */
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IChatService> sChatProvider;

  private final Provider<IMemberService> sMemberProvider;

  public ChatMessageUseCase_Factory(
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

  @Override
  public ChatMessageUseCase get() {
    ChatMessageUseCase instance = new ChatMessageUseCase();
    // The account service is requested twice, once for the base-class field and once for the
    // subclass field; whether both receive the same object depends on how that provider is scoped.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    ChatMessageUseCase_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    ChatMessageUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    ChatMessageUseCase_MembersInjector.injectSChat(instance, sChatProvider.get());
    ChatMessageUseCase_MembersInjector.injectSMember(instance, sMemberProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor that takes the same five providers.
   */
  public static ChatMessageUseCase_Factory create(
      Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApiService> apiServiceProvider,
      Provider<IChatService> sChatProvider,
      Provider<IMemberService> sMemberProvider) {
    return new ChatMessageUseCase_Factory(
        sAccountProvider, globalPropertiesProvider, apiServiceProvider, sChatProvider, sMemberProvider);
  }

  /**
   * Returns an instance with no fields injected; callers must inject its members before use, since
   * most of its methods read injected services.
   */
  public static ChatMessageUseCase newInstance() {
    return new ChatMessageUseCase();
  }
}
