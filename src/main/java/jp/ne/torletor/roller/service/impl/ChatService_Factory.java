/*
 * Builds ChatService instances for dependency injection. get constructs one with the no-argument
 * constructor, then sets the API service on the base class and the account service from resolved
 * instances, and hands over the member-service Provider itself. newInstance only constructs,
 * leaving every injected field unset.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IMemberService> pMemberProvider;

  public ChatService_Factory(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IMemberService> pMemberProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sAccountProvider = sAccountProvider;
    this.pMemberProvider = pMemberProvider;
  }

  @Override
  public ChatService get() {
    ChatService instance = new ChatService();
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    ChatService_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    // The Provider is passed rather than its value, so the member service is resolved later, at
    // each pMember.get() inside ChatService.
    ChatService_MembersInjector.injectPMember(instance, pMemberProvider);
    return instance;
  }

  public static ChatService_Factory create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IMemberService> pMemberProvider) {
    return new ChatService_Factory(apiServiceProvider, sAccountProvider, pMemberProvider);
  }

  public static ChatService newInstance() {
    return new ChatService();
  }
}
