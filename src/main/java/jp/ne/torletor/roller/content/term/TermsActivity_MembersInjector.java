/*
 * Injects into TermsActivity only the Android injector field inherited from DaggerActivity.
 * TermsActivity declares no @Inject fields of its own, so there is no further step. The provider
 * is resolved once for each injectMembers call.
 */
package jp.ne.torletor.roller.content.term;

import dagger.MembersInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TermsActivity_MembersInjector implements MembersInjector<TermsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public TermsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<TermsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new TermsActivity_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(TermsActivity instance) {
    // This is the only injection step; the provider's get() is called once for each activity
    // injected.
    DaggerActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
  }
}
