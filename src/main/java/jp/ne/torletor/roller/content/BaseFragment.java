package jp.ne.torletor.roller.content;

import android.content.Context;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;
import jp.ne.torletor.roller.widget.ProgressDialogManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 画面Fragmentの基底クラス.
 * Subclasses register and unregister themselves on eventBus; this class never does, so the
 * subscriber methods below only receive events while a subclass is registered.
 */
public abstract class BaseFragment extends DaggerFragment {

    /**
     * Protected because subclasses in other packages post and register on it directly.
     */
    @Inject
    protected RollerEventBus eventBus;

    /**
     * The application context, not the hosting activity.
     */
    @Inject
    Context context;

    @Inject
    GlobalProperties globalProperties;

    @Inject
    IDeviceService sDevice;

    public GlobalProperties globalProperties() {
        return globalProperties;
    }

    public Context appContext() {
        return context;
    }

    /**
     * The shared progress dialog is shown on the hosting activity; a second call while it is open
     * does nothing.
     */
    public void showProgressDialog() {
        // Call only while attached, since getActivity() returns null once the fragment is
        // detached.
        ProgressDialogManager.INSTANCE.showProgressDialog(getActivity());
    }

    public void hideProgressDialog() {
        ProgressDialogManager.INSTANCE.hideProgressDialog();
    }

    /**
     * False on a communication or authentication failure; the event itself then shows the error
     * dialog on this screen's activity or leads to the login screen.
     */
    public boolean isValidApiEvent(ApiCommunicationEvent<?> event) {
        // Call only while attached: getActivity() supplies the screen for any error dialog.
        return event.isValidApiEvent(false, getActivity());
    }

    /**
     * ログイン画面へ遷移する (メイン画面の遷移処理に任せる).
     */
    public void navigateToLogin() {
        // Goes through the main screen held by GlobalProperties, not this fragment's own activity,
        // so that screen must be set there.
        globalProperties().getMainNavigationActivity().navigateToLogin();
    }

    /**
     * 通信エラー時はプログレスダイアログを閉じる.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApiError(ApiCommunicationEvent.ApiErrorEvent apiErrorEvent) {
        // Runs on the main thread for any API error posted while a subclass is registered,
        // including errors from another screen's request.
        hideProgressDialog();
    }

    /**
     * Called for every open and close of the main screen's drawer; subclasses override it to hide
     * their keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDrawerOpened(MainNavigationActivity.DrawerStateChangeEvent event) {
    }
}
