/*
 * Sets the one field OrganizationInfoActivity inherits from DaggerAppCompatActivity, the
 * dagger-android injector, from the provider stored at construction. No other field of the
 * activity is injected here.
 */
package jp.ne.torletor.roller.content.organization.detail;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class OrganizationInfoActivity_MembersInjector implements MembersInjector<OrganizationInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public OrganizationInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<OrganizationInfoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new OrganizationInfoActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(OrganizationInfoActivity instance) {
    // get() is called on every injection, so each injectMembers call asks the provider again.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
