/*
 * Builds LocationService instances for Dagger: get() calls the no-argument constructor and then
 * fills every injected field from its provider. The base class's API service is filled first, then
 * the class's own fields are set through LocationService_MembersInjector. create wraps five
 * providers in a factory, while newInstance returns an instance with no fields injected.
 */
package jp.ne.torletor.roller.service.impl;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public final class LocationService_Factory implements Factory<LocationService> {
	private final Provider<RollerApiService> apiServiceProvider;
	private final Provider<IAccountService> sAccountProvider;
	private final Provider<IMemberService> sMemberProvider;
	private final Provider<IEventService> sEventProvider;
	private final Provider<Context> contextProvider;

	public LocationService_Factory(Provider<RollerApiService> apiServiceProvider, Provider<IAccountService> sAccountProvider, Provider<IMemberService> sMemberProvider, Provider<IEventService> sEventProvider, Provider<Context> contextProvider) {
		this.apiServiceProvider = apiServiceProvider;
		this.sAccountProvider = sAccountProvider;
		this.sMemberProvider = sMemberProvider;
		this.sEventProvider = sEventProvider;
		this.contextProvider = contextProvider;
	}

	@Override
	public LocationService get() {
		LocationService instance = new LocationService();
		// The API service is set twice, once on the base class's field and once on
		// LocationService's own; each provider.get() call may hand out a different object unless
		// the binding is scoped.
		AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
		LocationService_MembersInjector.injectSAccount(instance, sAccountProvider.get());
		LocationService_MembersInjector.injectSMember(instance, sMemberProvider.get());
		LocationService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
		LocationService_MembersInjector.injectSEvent(instance, sEventProvider.get());
		LocationService_MembersInjector.injectContext(instance, contextProvider.get());
		return instance;
	}

	public static LocationService_Factory create(Provider<RollerApiService> apiServiceProvider, Provider<IAccountService> sAccountProvider, Provider<IMemberService> sMemberProvider, Provider<IEventService> sEventProvider, Provider<Context> contextProvider) {
		return new LocationService_Factory(apiServiceProvider, sAccountProvider, sMemberProvider, sEventProvider, contextProvider);
	}

	/**
	 * Callers must inject the fields themselves, for example with LocationService_MembersInjector,
	 * before using any method that reads them.
	 */
	public static LocationService newInstance() {
		return new LocationService();
	}
}
