package jp.ne.torletor.roller.content.navigation;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Supplier;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.content.BaseActivity;
import jp.ne.torletor.roller.content.account.AccountFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.memo.MemoFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationListFragment;
import jp.ne.torletor.roller.content.organization.list.OrganizationSearchFragment;
import jp.ne.torletor.roller.content.other.help.HelpFragment;
import jp.ne.torletor.roller.content.other.lisence.OssLicenseFragment;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.debug.DebugFragment;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;
import jp.ne.torletor.roller.widget.ProgressDialogManager;
import jp.ne.torletor.roller.widget.WebViewActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * メイン画面.
 * ドロワーメニューで選んだ画面を frame_contents に表示し、画面遷移イベント
 * (NavigationFragmentEvent) を受けて表示を切り替える。位置情報記録サービスの開始・停止と
 * ログイン画面への遷移もここで行う。
 */
public class MainNavigationActivity extends BaseActivity {

    @Inject
    RollerApiService apiService;
    @Inject
    IAccountService sAccount;
    @Inject
    IOrganizationService sOrganization;
    @Inject
    AccountUseCase useCase;
    @Inject
    RollerEventBus eventBus;
    @Inject
    IDeviceService sDevice;
    @Inject
    IAwsService sAws;
    @Inject
    IEventService sEvent;
    @Inject
    IChatService sChat;
    @Inject
    IImageService sImage;

    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Menu entries in list order; the debug entry is included only when the debug window is
     * enabled.
     */
    private List<MenuItemType> menuItems;

    /**
     * Registered before the push-token update below, so an API error from that call already has
     * this activity to be shown on.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navigation);

        // API通信エラー時のダイアログ表示・ログイン画面遷移に使われる
        globalProperties().setMainNavigationActivity(this);
        // プッシュ通知用に現在のトークンを登録する（ログアウトで保存済みのトークンは消えている）
        sDevice.updateInformationForPushNotification();

        // ドロワーの開閉を各画面へ通知する
        drawerLayout = findViewById(R.id.drawer_layout);
        // Both callbacks go through changeDrawerState, so the stored drawer state always changes
        // before subscribers are told.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.nav_drawer_open, R.string.nav_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                changeDrawerState(DrawerStateChangeEvent.DrawerState.OPENED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                changeDrawerState(DrawerStateChangeEvent.DrawerState.CLOSED);
            }
        };
        // Without this listener the toggle icon would not follow the drawer and the two callbacks
        // above would never run.
        drawerLayout.addDrawerListener(drawerToggle);
        // Uses the action bar of the window (the application theme supplies one).
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // メニュー
        menuItems = Stream.of(MenuItemType.values())
                .filter(type -> type != MenuItemType.DEBUG || Constants.ENABLED_DEBUG_WINDOW)
                .toList();
        // List position indexes menuItems, the same filtered list the adapter was built from. With
        // DEBUG left out, positions 0 to 7 still map to the right entries.
        ListView menuList = findViewById(R.id.list_navigation_menu);
        menuList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                Stream.of(menuItems).map(type -> getString(type.titleId)).toList()));
        menuList.setOnItemClickListener((parent, view, position, id) -> showContent(menuItems.get(position)));

        // 初期表示はイベント一覧 (再生成時はFragmentManagerが表示中の画面を復元する)
        if (savedInstanceState == null) {
            // Goes through showContent, so the drawer is closed and the title is set even on first
            // start.
            showContent(MenuItemType.EVENT_LIST);
        }

        // 通知から起動された場合は通知の内容に応じた画面へ (チャット通知)
        MyFirebaseMessagingService.PushNotificationReceiveData pushData = globalProperties().getPushNotificationReceiveData();
        // Handled after the event list is shown; the chat screen replaces it later, once the
        // messages have been fetched.
        if (pushData != null) {
            // Cleared so that the same notification is not routed again by a later start.
            globalProperties().setPushNotificationReceiveData(null);
            showPushNotificationContent(pushData);
        }

        // ログイン操作の直後はチュートリアルを表示する
        Optional<MainNavigationActivityArguments> args = globalProperties().getStickyObject(MainNavigationActivityArguments.class);
        if (args.isPresent() && args.get().isImmediatelyAfterLoginUserAction()) {
            showTutorial();
        }

        // 位置情報の取得が有効なら記録を再開する
        startRecordLocation();
    }

    /**
     * Called after state restore so the toggle icon matches the restored open or closed drawer.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Passed on so the toggle reloads its resources for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens and closes the drawer.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Registered only while resumed, so screen changes are never committed after the state is
     * saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The most recently resumed instance is the one API errors are shown on.
        globalProperties().setMainNavigationActivity(this);
        eventBus.registerIfAbsent(this);
    }

    @Override
    protected void onPause() {
        // Unregistered before super.onPause, so no screen change from the bus is delivered once
        // pausing has begun.
        eventBus.unregisterIfPresent(this);
        super.onPause();
    }

    /**
     * メニュー項目の画面を表示する.
     * @param type メニュー項目
     */
    public void showContent(MenuItemType type) {
        // Closed for every item, including TUTORIAL, which opens another activity instead of
        // replacing the content.
        drawerLayout.closeDrawers();

        final Fragment fragment;
        // A value with no case of its own falls through to the event list, so a new MenuItemType
        // needs a case here.
        switch (type) {
            case MY_ORGANIZATION:
                fragment = OrganizationListFragment.newInstance();
                break;
            case JOIN_ORGANIZATION:
                fragment = OrganizationSearchFragment.newInstance();
                break;
            case MEMO:
                // Arguments mark the memo screen as top-level (not opened from the map).
                fragment = MemoFragment.newInstance(new MemoFragment.MemoFragmentArguments());
                break;
            case ACCOUNT:
                fragment = AccountFragment.newInstance();
                break;
            case HELP:
                fragment = HelpFragment.newInstance();
                break;
            case TUTORIAL:
                // 別画面で表示する
                showTutorial();
                return;
            case OSS_LICENSE:
                fragment = OssLicenseFragment.newInstance();
                break;
            case DEBUG:
                fragment = DebugFragment.newInstance();
                break;
            case EVENT_LIST:
            default:
                fragment = JoinInfoFragment.newInstance();
                break;
        }
        // Screens that set their own title in onCreate replace this one.
        setTitle(type.titleId);
        replaceContent(fragment);
    }

    /**
     * 各画面からの画面遷移要求.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationFragmentEvent(NavigationFragmentEvent event) {
        // The supplier is invoked only when the event reaches this subscriber, on the main thread.
        // No title is set here, so the last menu title stays unless the new screen sets its own.
        replaceContent(event.getFragmentSupplier().get());
    }

    /**
     * Not added to the back stack, so each switch discards the previous screen.
     */
    private void replaceContent(Fragment fragment) {
        // Read by the push receiver to find out whether a chat screen is on display.
        globalProperties().setCurrentFragment(fragment);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_contents, fragment)
                .commit();
    }

    /**
     * The event carries no data; subscribers read the new state from globalProperties, so it is
     * stored before posting.
     */
    private void changeDrawerState(DrawerStateChangeEvent.DrawerState state) {
        globalProperties().setDrawerState(state);
        eventBus.post(new DrawerStateChangeEvent());
    }

    /**
     * チャット通知は共有中イベントのチャット画面を表示する.
     * Other notifications leave the initial screen, the event list, on display.
     */
    private void showPushNotificationContent(MyFirebaseMessagingService.PushNotificationReceiveData data) {
        // Read before the type check; for other message types this value is never used.
        final int eventId = data.getEventId();
        // Chat is offered only for shared events (the event list hides it for the others).
        if (data.getMessageType() != MyFirebaseMessagingService.PushMessageType.CHAT
                || sEvent.getEvent(eventId) == null) {
            return;
        }

        // チャットを取得してからチャット画面を表示する
        ProgressDialogManager.INSTANCE.showProgressDialog(this);
        // The chat screen is requested only after every page has arrived; the progress dialog
        // stays up until then.
        sChat.fetchChatMessages(eventId, new PagingApiCallback() {
            @Override
            public void onAllComplete() {
                // Moved to the main thread because the event bus delivers to this activity on the
                // main thread and the dialog is hidden there. The screen change reaches this
                // activity only while it is registered.
                postMainThread(() -> {
                    eventBus.post(new NavigationFragmentEvent(() -> {
                        ChatMessageFragment.ChatFragmentArguments args = new ChatMessageFragment.ChatFragmentArguments();
                        args.eventId = eventId;
                        // Opened from a notification, not from the map.
                        args.fromMapView = false;
                        return ChatMessageFragment.newInstance(args);
                    }));
                    ProgressDialogManager.INSTANCE.hideProgressDialog();
                });
            }
        });
    }

    /**
     * チュートリアルページを表示する.
     */
    private void showTutorial() {
        // The URL goes as a sticky object, not as an intent extra, so it has to be set before the
        // activity starts.
        globalProperties().setObjectSticky(new WebViewActivity.WebViewActivityArguments(Constants.TUTORIAL_URL));
        startActivityForResult(new Intent(this, WebViewActivity.class), WebViewActivity.REQUEST_CODE);
    }

    /**
     * 位置情報の記録を開始する (アカウントで位置情報の取得が有効な場合のみ).
     * Starting a running service again only re-runs its start command.
     */
    public void startRecordLocation() {
        UserAccount account = sAccount.getAccount();
        // With no stored account, nothing is started.
        if (account == null || !account.isEnabledGPS()) return;

        // From Android O the service runs as a foreground service.
        ContextCompat.startForegroundService(this, new Intent(this, GpsLocationService.class));
    }

    /**
     * 位置情報の記録を停止する.
     */
    public void stopLocation() {
        // Stopping a service that is not running has no effect.
        stopService(new Intent(this, GpsLocationService.class));
    }

    /**
     * ログイン画面へ遷移する.
     * The stored account is cleared first, since the login screen goes straight back here while an
     * account is stored; every screen of the task is closed.
     */
    public void navigateToLogin() {
        // Recording stops before the account data is cleared.
        stopLocation();
        useCase.clearAllData();

        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK; together they leave the login
        // screen as the only activity of the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 画面遷移要求. The supplier runs on the main thread when the screen is switched.
     */
    public static class NavigationFragmentEvent {
        private final Supplier<Fragment> fragmentSupplier;

        public NavigationFragmentEvent(Supplier<Fragment> fragmentSupplier) {
            this.fragmentSupplier = fragmentSupplier;
        }

        public Supplier<Fragment> getFragmentSupplier() {
            return fragmentSupplier;
        }
    }

    /**
     * ドロワーの開閉通知.
     */
    public static class DrawerStateChangeEvent {
        public enum DrawerState {
            OPENED,
            CLOSED,
        }
    }

    /**
     * 画面引数 (sticky で受け渡す).
     */
    public static class MainNavigationActivityArguments {
        /**
         * True when the user has just logged in or registered on the login screen.
         */
        private boolean immediatelyAfterLoginUserAction = false;

        public boolean isImmediatelyAfterLoginUserAction() {
            return immediatelyAfterLoginUserAction;
        }

        /**
         * Read in onCreate from the sticky copy; when no sticky object is present the tutorial is
         * not shown.
         */
        public void setImmediatelyAfterLoginUserAction(boolean immediatelyAfterLoginUserAction) {
            this.immediatelyAfterLoginUserAction = immediatelyAfterLoginUserAction;
        }
    }

    /**
     * メニュー項目 (並び順 = メニューの表示順). The title is the menu label and the screen title.
     */
    public enum MenuItemType {
        /**
         * Adding a value also needs a case in showContent, or selecting it shows the event list.
         */
        EVENT_LIST(R.string.title_nav_search_list),
        MY_ORGANIZATION(R.string.title_nav_my_organization),
        JOIN_ORGANIZATION(R.string.title_nav_join_organization),
        MEMO(R.string.title_nav_message),
        ACCOUNT(R.string.title_nav_account),
        HELP(R.string.nav_menu_help),
        TUTORIAL(R.string.nav_menu_tutorial),
        OSS_LICENSE(R.string.nav_menu_oss_license),
        DEBUG(R.string.nav_menu_debug),
        ;

        @StringRes
        final int titleId;

        MenuItemType(@StringRes int titleId) {
            this.titleId = titleId;
        }
    }
}
