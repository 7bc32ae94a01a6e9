/*
 * Registers the app's screens and one list adapter with Dagger's Android injection support, so
 * each can have its @Inject members filled at runtime. Each abstract method marked
 * @ContributesAndroidInjector makes Dagger build an injector subcomponent for the method's return
 * type. Dagger then files that subcomponent's factory in a map keyed by that class. At runtime a
 * dispatching injector looks up the exact class of the object passed to it, creates a subcomponent
 * through the mapped factory and injects the object. Method order has no effect, and app code
 * never calls these methods.
 */
package jp.ne.torletor.roller.di.module;

import dagger.android.ContributesAndroidInjector;

import jp.ne.torletor.roller.content.account.AccountEditFragment;
import jp.ne.torletor.roller.content.account.AccountFragment;
import jp.ne.torletor.roller.content.account.PasswordEditFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageDialogFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.content.event.detail.EventInfoActivity;
import jp.ne.torletor.roller.content.event.detail.EventInfoFragment;
import jp.ne.torletor.roller.content.event.list.EventListFragment;
import jp.ne.torletor.roller.content.event.list.OrganizationEventListFragment;
import jp.ne.torletor.roller.content.location.LocationTextDialogFragment;
import jp.ne.torletor.roller.content.location.LocationTextFragment;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.login.LoginFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.memo.MemoDialogFragment;
import jp.ne.torletor.roller.content.memo.MemoFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoActivity;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationListFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationSearchFragment;
import jp.ne.torletor.roller.content.other.help.HelpFragment;
import jp.ne.torletor.roller.content.other.lisence.OssLicenseFragment;
import jp.ne.torletor.roller.content.register.AccountRegisterFragment;
import jp.ne.torletor.roller.content.splash.SplashActivity;
import jp.ne.torletor.roller.content.term.TermsActivity;
import jp.ne.torletor.roller.debug.DebugFragment;
import jp.ne.torletor.roller.widget.ImageViewActivity;
import jp.ne.torletor.roller.widget.UserAdapter;
import jp.ne.torletor.roller.widget.UserListActivity;
import jp.ne.torletor.roller.widget.UserListDialogFragment;
import jp.ne.torletor.roller.widget.UserListFragment;
import jp.ne.torletor.roller.widget.WebViewActivity;

/**
 * Abstract and bodiless because Dagger reads only the annotated method signatures; this module
 * must be included in a component for any of these entries to reach the injection map.
 */
@dagger.Module
public abstract class ViewModule {

    /**
     * The return type, not the method name, decides the map key, so renaming a method changes
     * nothing at runtime, while changing its return type moves the binding to another class.
     */
    @ContributesAndroidInjector
    abstract public SplashActivity splashActivity();

    @ContributesAndroidInjector
    abstract public TermsActivity termsActivity();

    @ContributesAndroidInjector
    abstract public LoginActivity loginActivity();

    @ContributesAndroidInjector
    abstract public LoginFragment loginFragment();

    /**
     * Keyed by MainNavigationActivity even though the method is called mainActivity.
     */
    @ContributesAndroidInjector
    abstract public MainNavigationActivity mainActivity();

    /**
     * Lookup is by exact runtime class, so UserAdapter gets its members only where it hands itself
     * to the dispatching injector, the same as the activities and fragments here.
     */
    @ContributesAndroidInjector
    abstract public UserAdapter userAdapter();

    @ContributesAndroidInjector
    abstract public EventListFragment eventListFragment();

    @ContributesAndroidInjector
    abstract public MemoFragment memoFragment();

    @ContributesAndroidInjector
    abstract public MemoDialogFragment memoDialogFragment();

    /**
     * Binds MapFragment; a subclass of MapFragment would not match this key and would need its own
     * entry.
     */
    @ContributesAndroidInjector
    abstract public MapFragment eventMapFragment();

    @ContributesAndroidInjector
    abstract public OrganizationInfoActivity organizationInfoActivity();

    @ContributesAndroidInjector
    abstract public OrganizationEventListFragment organizationEventListFragment();

    @ContributesAndroidInjector
    abstract public OrganizationInfoFragment organizationInfoFragment();

    @ContributesAndroidInjector
    abstract public JoinInfoFragment joinInfoFragment();

    /**
     * The method name differs from its return type here and on the next method: this binding
     * belongs to OrganizationListFragment, and the next to OrganizationSearchFragment.
     */
    @ContributesAndroidInjector
    abstract public OrganizationListFragment joinOrganizationListFragment();

    @ContributesAndroidInjector
    abstract public OrganizationSearchFragment organizationListFragment();

    @ContributesAndroidInjector
    abstract public EventInfoFragment eventInfoFragment();

    @ContributesAndroidInjector
    abstract public ChatMessageFragment chatMessageFragment();

    @ContributesAndroidInjector
    abstract public ChatMessageDialogFragment chatMessageDialogFragment();

    @ContributesAndroidInjector
    abstract public WebViewActivity webViewActivity();

    @ContributesAndroidInjector
    abstract public EventInfoActivity eventInfoActivity();

    @ContributesAndroidInjector
    abstract public AccountFragment accountFragment();

    @ContributesAndroidInjector
    abstract public AccountEditFragment accountEditFragment();

    @ContributesAndroidInjector
    abstract public PasswordEditFragment passwordEditFragment();

    /**
     * Two methods returning the same class would put a duplicate key into the map, which Dagger
     * rejects when it builds the graph, so each class may appear only once.
     */
    @ContributesAndroidInjector
    abstract public DebugFragment debugFragment();

    @ContributesAndroidInjector
    abstract public HelpFragment helpFragment();

    @ContributesAndroidInjector
    abstract public OssLicenseFragment ossLicenseFragment();

    @ContributesAndroidInjector
    abstract public UserListFragment userListFragment();

    @ContributesAndroidInjector
    abstract public UserListDialogFragment userListDialogFragment();

    @ContributesAndroidInjector
    abstract public UserListActivity userListActivity();

    @ContributesAndroidInjector
    abstract public AccountRegisterFragment accountRegisterFragment();

    @ContributesAndroidInjector
    abstract public LocationTextFragment locationTextFragment();

    @ContributesAndroidInjector
    abstract public LocationTextDialogFragment locationTextDialogFragment();

    @ContributesAndroidInjector
    abstract public ImageViewActivity imageViewActivity();

}
