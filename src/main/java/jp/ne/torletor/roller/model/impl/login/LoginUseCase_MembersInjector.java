/*
 * Injects dependencies into an existing LoginUseCase in the same order as LoginUseCase_Factory:
 * BaseUseCase members first, then the subclass fields. Each static inject method writes one
 * package-access field directly, which is why this class must live in LoginUseCase's package. The
 * factory reuses these same methods, so the two creation paths stay in step.
 */
package jp.ne.torletor.roller.model.impl.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.model.BaseUseCase_MembersInjector;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;

public final class LoginUseCase_MembersInjector implements MembersInjector<LoginUseCase> {
  private final Provider<IAccountService> sAccountProvider;

  private final Provider<GlobalProperties> globalPropertiesProvider;

  private final Provider<RollerApplication> appProvider;

  private final Provider<IDeviceService> sDeviceProvider;

  private final Provider<ILocationService> sLocationProvider;

  private final Provider<RollerApiService> sApiProvider;

  private final Provider<IAwsService> sAwsProvider;

  public LoginUseCase_MembersInjector(Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApplication> appProvider, Provider<IDeviceService> sDeviceProvider,
      Provider<ILocationService> sLocationProvider, Provider<RollerApiService> sApiProvider,
      Provider<IAwsService> sAwsProvider) {
    this.sAccountProvider = sAccountProvider;
    this.globalPropertiesProvider = globalPropertiesProvider;
    this.appProvider = appProvider;
    this.sDeviceProvider = sDeviceProvider;
    this.sLocationProvider = sLocationProvider;
    this.sApiProvider = sApiProvider;
    this.sAwsProvider = sAwsProvider;
  }

  public static MembersInjector<LoginUseCase> create(Provider<IAccountService> sAccountProvider,
      Provider<GlobalProperties> globalPropertiesProvider,
      Provider<RollerApplication> appProvider, Provider<IDeviceService> sDeviceProvider,
      Provider<ILocationService> sLocationProvider, Provider<RollerApiService> sApiProvider,
      Provider<IAwsService> sAwsProvider) {
    // create only stores the providers; nothing is fetched until injectMembers runs.
    return new LoginUseCase_MembersInjector(sAccountProvider, globalPropertiesProvider, appProvider, sDeviceProvider, sLocationProvider, sApiProvider, sAwsProvider);
  }

  @Override
  public void injectMembers(LoginUseCase instance) {
    // Every provider is called again on each injectMembers, so injecting one object twice may
    // replace its services with new instances.
    BaseUseCase_MembersInjector.injectSAccount(instance, sAccountProvider.get());
    BaseUseCase_MembersInjector.injectGlobalProperties(instance, globalPropertiesProvider.get());
    injectApp(instance, appProvider.get());
    // The account service is requested again for the subclass's own sAccount, apart from the
    // base-class slot set above; canSkipAuthorize and the login flow read this field.
    injectSAccount(instance, sAccountProvider.get());
    injectSDevice(instance, sDeviceProvider.get());
    injectSLocation(instance, sLocationProvider.get());
    injectSApi(instance, sApiProvider.get());
    injectSAws(instance, sAwsProvider.get());
  }

  public static void injectApp(LoginUseCase instance, RollerApplication app) {
    instance.app = app;
  }

  /**
   * This writes only LoginUseCase's sAccount; the base-class account slot is set by
   * BaseUseCase_MembersInjector.injectSAccount instead.
   */
  public static void injectSAccount(LoginUseCase instance, IAccountService sAccount) {
    instance.sAccount = sAccount;
  }

  public static void injectSDevice(LoginUseCase instance, IDeviceService sDevice) {
    instance.sDevice = sDevice;
  }

  public static void injectSLocation(LoginUseCase instance, ILocationService sLocation) {
    instance.sLocation = sLocation;
  }

  public static void injectSApi(LoginUseCase instance, RollerApiService sApi) {
    instance.sApi = sApi;
  }

  public static void injectSAws(LoginUseCase instance, IAwsService sAws) {
    // authAccount calls sAws after a successful login reply, so this field must be set before any
    // login request is sent.
    instance.sAws = sAws;
  }
}
