/*
 * Injects dependencies into an existing LocationService: injectMembers pulls one value from each
 * provider and writes it into the instance's fields. The base class's API service is set first,
 * through AbstractRollerService_MembersInjector. The static inject methods assign the fields
 * directly, which compiles only because those fields are not private and this class shares their
 * package.
 */
package jp.ne.torletor.roller.service.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
	private final Provider<RollerApiService> apiServiceProvider;
	private final Provider<IAccountService> sAccountProvider;
	private final Provider<IMemberService> sMemberProvider;
	private final Provider<IEventService> sEventProvider;
	private final Provider<Context> contextProvider;

	public LocationService_MembersInjector(Provider<RollerApiService> apiServiceProvider, Provider<IAccountService> sAccountProvider, Provider<IMemberService> sMemberProvider, Provider<IEventService> sEventProvider, Provider<Context> contextProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.sAccountProvider = sAccountProvider;
		this.sMemberProvider = sMemberProvider;
		this.sEventProvider = sEventProvider;
		this.contextProvider = contextProvider;
	}

	public static MembersInjector<LocationService> create(Provider<RollerApiService> apiServiceProvider, Provider<IAccountService> sAccountProvider, Provider<IMemberService> sMemberProvider, Provider<IEventService> sEventProvider, Provider<Context> contextProvider) {
		return new LocationService_MembersInjector(apiServiceProvider, sAccountProvider, sMemberProvider, sEventProvider, contextProvider);
	}

	@Override
	public void injectMembers(LocationService instance) {
		// Same order as LocationService_Factory.get, so an object built by either path ends with
		// the same fields set; the API service provider is read twice.
		AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
		injectSAccount(instance, sAccountProvider.get());
		injectSMember(instance, sMemberProvider.get());
		injectApiService(instance, apiServiceProvider.get());
		injectSEvent(instance, sEventProvider.get());
		injectContext(instance, contextProvider.get());
	}

	/**
	 * Each static setter writes one field with no null check; LocationService_Factory calls these
	 * directly instead of creating an injector.
	 */
	public static void injectSAccount(LocationService instance, IAccountService sAccount) {
		instance.sAccount = sAccount;
	}

	public static void injectSMember(LocationService instance, IMemberService sMember) {
		instance.sMember = sMember;
	}

	public static void injectApiService(LocationService instance, RollerApiService apiService) {
		instance.apiService = apiService;
	}

	public static void injectSEvent(LocationService instance, IEventService sEvent) {
		instance.sEvent = sEvent;
	}

	public static void injectContext(LocationService instance, Context context) {
		instance.context = context;
	}
}
