/*
 * Sets ChatService's injected fields on an instance that already exists. injectMembers assigns the
 * base-class API service, the account service and the member-service Provider, in the same order
 * ChatService_Factory uses. The static setters write the fields directly, so those fields cannot
 * be private, and ChatService_Factory calls the same setters.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class ChatService_MembersInjector implements MembersInjector<ChatService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<IAccountService> sAccountProvider;

  private final Provider<IMemberService> pMemberProvider;

  public ChatService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IMemberService> pMemberProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sAccountProvider = sAccountProvider;
    this.pMemberProvider = pMemberProvider;
  }

  public static MembersInjector<ChatService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IAccountService> sAccountProvider,
      Provider<IMemberService> pMemberProvider) {
    return new ChatService_MembersInjector(apiServiceProvider, sAccountProvider, pMemberProvider);
  }

  @Override
  public void injectMembers(ChatService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectSAccount(instance, sAccountProvider.get());
    // The Provider is stored as it is, without calling get, so the member service is not created
    // at injection time.
    injectPMember(instance, pMemberProvider);
  }

  public static void injectSAccount(ChatService instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  /**
   * Stores the Provider, not a resolved service; each use in ChatService calls get on it.
   */
  public static void injectPMember(
      ChatService instance, Provider<IMemberService> pMember) {
    instance.pMember = pMember;
  }
}
