/*
 * Fills the injected fields of a MemberService that already exists. injectMembers reads each of
 * the three providers once. It writes the API service through the superclass's injector, then the
 * event and account services through this class's static setters. MemberService_Factory calls the
 * same static setters, so both paths set the fields the same way.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class MemberService_MembersInjector implements MembersInjector<MemberService> {
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<IEventService> sEventProvider;
  private final Provider<IAccountService> sAccountProvider;

  public MemberService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IEventService> sEventProvider,
      Provider<IAccountService> sAccountProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sEventProvider = sEventProvider;
    this.sAccountProvider = sAccountProvider;
  }

  public static MembersInjector<MemberService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IEventService> sEventProvider,
      Provider<IAccountService> sAccountProvider) {
    return new MemberService_MembersInjector(apiServiceProvider, sEventProvider, sAccountProvider);
  }

  @Override
  public void injectMembers(MemberService instance) {
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectSEvent(instance, sEventProvider.get());
    injectSAccount(instance, sAccountProvider.get());
  }

  /**
   * Writes the package-private field directly, which works because this class shares
   * MemberService's package.
   */
  public static void injectSEvent(MemberService instance, IEventService sEvent) {
    instance.sEvent = sEvent;
  }

  /**
   * Same direct write, for the account service that getMembersIgnoreMySelf and fetchMembers read.
   */
  public static void injectSAccount(MemberService instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }
}
