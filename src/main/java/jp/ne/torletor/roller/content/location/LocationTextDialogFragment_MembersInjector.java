/*
 * Dagger members injector for LocationTextDialogFragment. The only thing it sets is the
 * AndroidInjector field inherited from DaggerAppCompatDialogFragment, taken fresh from its
 * provider on each injectMembers call.
 */
package jp.ne.torletor.roller.content.location;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

/**
 * フィールドへの依存注入
 */
public final class LocationTextDialogFragment_MembersInjector implements MembersInjector<LocationTextDialogFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    public LocationTextDialogFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
    }

    public static MembersInjector<LocationTextDialogFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
        return new LocationTextDialogFragment_MembersInjector(androidInjectorProvider);
    }

    @Override
    public void injectMembers(LocationTextDialogFragment instance) {
        // Delegates to the superclass injector so the inherited field is filled exactly as for any
        // other DaggerAppCompatDialogFragment.
        DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    }

}
