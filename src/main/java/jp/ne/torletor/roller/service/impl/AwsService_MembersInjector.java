/*
 * Sets AwsService's injected fields. The RollerApiService goes into the field inherited from
 * AbstractRollerService, then the Context and the IDeviceService go into AwsService's own fields.
 * Each value is taken from its provider once per injectMembers call, and create is a factory that
 * does the same as the constructor.
 */
package jp.ne.torletor.roller.service.impl;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.service.AbstractRollerService_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public final class AwsService_MembersInjector implements MembersInjector<AwsService> {
  private final Provider<RollerApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  public AwsService_MembersInjector(
      Provider<RollerApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<IDeviceService> sDeviceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.sDeviceProvider = sDeviceProvider;
  }

  public static MembersInjector<AwsService> create(
      Provider<RollerApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<IDeviceService> sDeviceProvider) {
    return new AwsService_MembersInjector(apiServiceProvider, contextProvider, sDeviceProvider);
  }

  @Override
  public void injectMembers(AwsService instance) {
    // The base-class field is set first, then the subclass's own fields.
    AbstractRollerService_MembersInjector.injectApiService(instance, apiServiceProvider.get());
    injectContext(instance, contextProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
  }

  /**
   * Assigns the field directly; this relies on the field being package-visible in this package.
   */
  public static void injectContext(AwsService instance, Context context) {
    instance.context = context;
  }

  public static void injectSDevice(AwsService instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }
}
