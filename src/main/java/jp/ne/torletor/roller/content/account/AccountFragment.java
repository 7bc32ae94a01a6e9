/*
 * Shows the signed-in user's name, mail address and colour icon above a list of account settings,
 * and acts on them: the password row opens the edit screen, the logout row asks for confirmation
 * and calls the use case, and the GPS row's switch saves the flag and starts or stops location
 * recording. The settings list is built once in onViewCreated and shared with
 * AccountSettingAdapter, which reports switch changes back through onItemClick. The logout result
 * comes back as an AccountLogoutApiEvent, which reaches this fragment only while it is registered
 * on the event bus, between onResume and onPause. The host activity must be a
 * MainNavigationActivity, since several paths cast to it.
 */
package jp.ne.torletor.roller.content.account;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.event.AccountLogoutApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.login.LoginActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.impl.account.AccountUseCase;
import jp.ne.torletor.roller.object.account.AccountSettingListItem;
import jp.ne.torletor.roller.utility.DcPermissions;
import jp.ne.torletor.roller.utility.DcServices;
import jp.ne.torletor.roller.utility.DcViews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountFragment extends BaseFragment implements AccountSettingItemListener {

    private static final String TAG = "AccountFragment";
    private View mAccountItemView;
    private View mIcon;
    private TextView mTxtAccountName;
    private TextView mTxtMailAddress;

    /**
     * Holds the setting rows under one non-selectable header row, so list positions are one higher
     * than itemList indexes.
     */
    private ListView listSetting;
    /**
     * The same list object the adapter keeps through setList, so a value changed by either side is
     * seen by both.
     */
    private List<AccountSettingListItem> itemList;
    /**
     * Last account loaded by setUserAccountInformation; the logout confirmation reads its user id
     * and auth token from here.
     */
    private UserAccount userAccount;
    /**
     * Package-private rather than private so the generated AccountFragment_MembersInjector in this
     * package can assign it.
     */
    @Inject
    AccountUseCase useCase;
    private ProgressBar progressView;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(getString(R.string.title_nav_account));
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_account, container, false);
        return v;
    }
    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // リストデータを設定してあげる
        itemList = new ArrayList<>();
        // One item per AccountSettingType, in declaration order; each item keeps its own type, and
        // only the GPS item also takes the stored GPS flag as its value. Later lookups with
        // GPS.getId() use that id as an index into this list.
        for(Constants.AccountSettingType type: Constants.AccountSettingType.values()){
            AccountSettingListItem item = new AccountSettingListItem();
            switch (type) {
                case GPS:
                    item.setType(type);
                    item.setValue(globalProperties().getIsGpsSwitch());
                case CHANGE_PASSWORD:
                    item.setType(type);
                case LOGOUT:
                    item.setType(type);
                    break;
            }
            itemList.add(item);
        }
        listSetting = (ListView) view.findViewById(R.id.list_setting);
        AccountSettingAdapter adapter = new AccountSettingAdapter(getContext(), this);
        adapter.setList(itemList);
        listSetting.setAdapter(adapter);

        View header = View.inflate(getContext(), R.layout.header_account_setting, null);
        TextView textView = (TextView) header.findViewById(R.id.txtHeader);
        textView.setText(R.string.account_setting_header);

        // The header is added with no data and is not selectable, so taps on it give no item
        // click; with a header, ListView wraps the adapter, which is why later code unwraps it
        // through WrapperListAdapter.
        listSetting.addHeaderView(header, null, false);

        // 行のクリック処理（ヘッダー分の位置をずらす）
        listSetting.setOnItemClickListener((parent, view2, position, id) -> {
            // Position 0 is the header, so a tap on the first setting row arrives as 1 and reads
            // itemList index 0. The GPS row has no case here; its switch reports through
            // onItemClick instead.
            switch (itemList.get(position - 1).getType()) {
                case CHANGE_PASSWORD:
                    startActivity(new Intent(appContext(), PasswordEditActivity.class));
                    break;
                case LOGOUT:
                    showRemoveConfirmDialog();
                    break;
            }
        });

        view.findViewById(R.id.view_account_edit).setOnClickListener(v ->
                startActivity(new Intent(appContext(), AccountEditActivity.class)));

        mIcon = view.findViewById(R.id.img_account_icon);
        mTxtAccountName = (TextView) view.findViewById(R.id.txtAccountName);
        mTxtMailAddress = (TextView) view.findViewById(R.id.txtMailAddress);
        progressView = (ProgressBar) view.findViewById(R.id.progressView);
        mAccountItemView = view.findViewById(R.id.accountItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so a logout result sent while the screen is
        // paused does not reach this fragment.
        eventBus.registerIfAbsent(this);

        setUserAccountInformation();
        // Re-reads the stored GPS flag on every resume and redraws the rows, so the switch matches
        // the flag each time the screen comes back.
        AccountSettingAdapter adapter = (AccountSettingAdapter) ((WrapperListAdapter) listSetting.getAdapter()).getWrappedAdapter();
        AccountSettingListItem accountSettingListItem = (AccountSettingListItem) adapter.getItem(Constants.AccountSettingType.GPS.getId());
        accountSettingListItem.setValue(globalProperties().getIsGpsSwitch());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        eventBus.unregisterIfPresent(this);
        super.onPause();
    }

    public void setUserAccountInformation() {
        UserAccount userAccount = useCase.getUserAccount();
        // With no stored account, the views and the userAccount field keep their previous
        // contents.
        if(userAccount == null ) return;
        this.userAccount = userAccount;

        // The colour is stored as a string; Color.parseColor throws IllegalArgumentException for
        // text it cannot read, such as anything not in #RRGGBB or #AARRGGBB form.
        mIcon.setBackgroundColor(Color.parseColor(userAccount.getColor()));
        mTxtAccountName.setText(userAccount.getUserName());
        mTxtMailAddress.setText(userAccount.getMailAddress());
    }

    /**
     * 削除確認ダイアログ表示
     */
    public void showRemoveConfirmDialog() {
        // Only OK starts the logout: the progress indicator is shown first and stays until
        // onRespondLogoutResult hides it. Cancel just closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.action_remove_account)
                .setMessage(R.string.message_remove_account)
                .setPositiveButton("OK", (dialog, which) -> {
                    // プログレス表示
                    showProgressDialog();

                    // ログアウトAPI実行
                    this.useCase.logoutAccount(userAccount.getUserId(), userAccount.getAuthToken(), true);
                })
                .setNegativeButton("キャンセル", null)
                .create()
                .show();
    }

    @Override
    public void navigateToLogin() {
        // Throws ClassCastException unless the fragment is hosted by a MainNavigationActivity.
        MainNavigationActivity activity = ((MainNavigationActivity)getActivity());
        // LocationService を終了
        activity.stopLocation();
        // Location tracking is stopped before leaving; then the login screen starts and the host
        // activity is finished, so back does not return to it.
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
        activity.finish();
    }

    @Override
    public void onItemClick(Constants.AccountSettingType type, Boolean isChecked) {
        // GPSの利用許可 の処理
        switch (type) {
            case GPS:
                // The flag is saved as soon as the switch moves, before any confirmation; each
                // cancel path below writes false back to the row, the global flag and the saved
                // setting.
                globalProperties().setIsGpsSwitch(isChecked);
                useCase.saveIsEnabledGPS(isChecked);
                // Turning the switch off needs no confirmation: a toast is shown and location
                // stops at once.
                if (isChecked == false) {
                    DcViews.showToast(getContext(), "位置情報の取得を停止しました");
                    ((MainNavigationActivity)getActivity()).stopLocation();
                    return;
                }

                // スイッチをtrueにされた時の処理
                new AlertDialog.Builder(getContext())
                        .setMessage("位置情報の取得を開始します。よろしいですか？")
                        .setCancelable(false)
                        .setPositiveButton("OK", (dialog, whichButton) -> {
                            // With GPS on, recording starts and the lambda returns before the
                            // dismiss below; AlertDialog buttons dismiss their dialog by default
                            // anyway.
                            if (DcServices.getGpsState() ==  Constants.GpsState.ON) { // GPSがONだったら
                                // LocationService開始
                                ((MainNavigationActivity)getActivity()).startRecordLocation();
                                return;
                            } else { // GPSがOFFだったら
                                // With GPS off, the no-permission dialog from DcPermissions is
                                // shown, with a cancel button that undoes the switch.
                                DcPermissions.getNoPermittedLocationDialog(getContext())
                                        .setNegativeButton("キャンセル", (innerDialog, innerWhich) -> {
                                            // Switchをfalseに戻す
                                            AccountSettingAdapter adapter = (AccountSettingAdapter) ((WrapperListAdapter) listSetting.getAdapter()).getWrappedAdapter();
                                            // The adapter's getView removes the switch listener
                                            // before setting its checked state, so this redraw
                                            // does not call onItemClick again.
                                            AccountSettingListItem accountSettingListItem = (AccountSettingListItem) adapter.getItem(Constants.AccountSettingType.GPS.getId());
                                            accountSettingListItem.setValue(false);

                                            adapter.notifyDataSetChanged();

                                            // globalPropertyも変更
                                            globalProperties().setIsGpsSwitch(false);
                                            useCase.saveIsEnabledGPS(false);
                                        }).create().show();
                            }
                            dialog.dismiss();
                        })
                        .setNegativeButton("キャンセル", (dialog, whichButton) -> {
                            // Switchをfalseに戻す
                            AccountSettingAdapter adapter = (AccountSettingAdapter) ((WrapperListAdapter) listSetting.getAdapter()).getWrappedAdapter();
                            // Same undo as the no-permission dialog's cancel: the row value, the
                            // redraw, the global flag and the saved setting all go back to false.
                            AccountSettingListItem accountSettingListItem = (AccountSettingListItem) adapter.getItem(Constants.AccountSettingType.GPS.getId());
                            accountSettingListItem.setValue(false);

                            adapter.notifyDataSetChanged();

                            // globalPropertyも変更
                            globalProperties().setIsGpsSwitch(false);
                            useCase.saveIsEnabledGPS(false);
                        }).create().show();


        }
    }

    // region Api Event Receiver

    /**
     * ログアウト実行時のレスポンス
     * @param accountLogoutApiEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRespondLogoutResult(final AccountLogoutApiEvent accountLogoutApiEvent) {
        // イベントの整合性チェック
        if(!isValidApiEvent(accountLogoutApiEvent)) {
            // On an invalid or failed event the user stays on this screen, so only the progress
            // indicator is cleared.
            hideProgressDialog();
            return;
        }

        // Closed before the screen is left too: the shared progress dialog left open on a closed
        // screen would keep later screens from showing theirs.
        hideProgressDialog();
        // ログイン画面へ遷移
        navigateToLogin();
    }

    // endregion
}
