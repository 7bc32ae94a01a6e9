/*
 * Builds MemberService instances for dependency injection. get() creates the service with its
 * no-argument constructor and then fills its fields from the three providers: the API service goes
 * into the inherited field, and the event and account services go into MemberService's own fields.
 * Each get() call asks every provider once and returns a new MemberService.
 */
package jp.ne.torletor.roller.service.impl;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;

public final class MemberService_Factory implements Factory<MemberService> {
  private final Provider<RollerApiService> apiServiceProvider;
  private final Provider<IEventService> sEventProvider;
  private final Provider<IAccountService> sAccountProvider;

  public MemberService_Factory(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IEventService> sEventProvider,
      Provider<IAccountService> sAccountProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.sEventProvider = sEventProvider;
    this.sAccountProvider = sAccountProvider;
  }

  @Override
  public MemberService get() {
    // Fields are set after construction, not through constructor parameters, so the instance is
    // incomplete until all three injections have run.
    MemberService instance = new MemberService();
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    MemberService_MembersInjector.injectSEvent(instance, sEventProvider.get());
    MemberService_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    return instance;
  }

  public static MemberService_Factory create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<IEventService> sEventProvider,
      Provider<IAccountService> sAccountProvider) {
    return new MemberService_Factory(apiServiceProvider, sEventProvider, sAccountProvider);
  }

  /**
   * Returns a service with none of its fields set; it needs injection before any query that uses
   * the API or the account.
   */
  public static MemberService newInstance() {
    return new MemberService();
  }
}
