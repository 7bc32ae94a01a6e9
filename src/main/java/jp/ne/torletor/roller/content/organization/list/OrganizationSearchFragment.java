/*
 * Lets the user find organizations to join. Public organizations are requested once the view
 * exists, and a code typed into the text field starts a search for a single organization. Results
 * arrive as event-bus events while the fragment is resumed and fill two fragment-owned lists, each
 * with its own adapter, and each area is shown only when its list has entries. The join button
 * opens a dialog for a user name and sends a join request; the result is saved through the use
 * case, and then the screen switches to the event list. The info button opens the detail screen
 * with arguments placed in global properties.
 */
package jp.ne.torletor.roller.content.organization.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.event.GetOrganizationPublicListApiEvent;
import jp.ne.torletor.roller.api.event.OrganizationJoinApiEvent;
import jp.ne.torletor.roller.api.event.OrganizationSearchApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoActivity;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoFragment;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.model.interfaces.organization.IOrganizationListUseCase;
import jp.ne.torletor.roller.utility.DcViews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment class for displaying organization search.
 */
public class OrganizationSearchFragment extends BaseFragment {

    /**
     * Every fetch and the join request go through this use case. Their results come back as bus
     * events, not as return values.
     */
    @Inject IOrganizationListUseCase useCase;

    Button btnSearch;

    EditText txtOrganizationCode;

    OrganizationListAdapter searchOrganizationListAdapter;
    OrganizationListAdapter publicOrganizationListAdapter;

    ProgressBar loadingProgress;

    ListView lvPublicOrganizations;
    ListView lvSearchOrganizations;
    View areaPublic;
    View areaSearch;

    /**
     * These lists are changed in place and never reassigned, because each adapter keeps its own
     * reference to one of them.
     */
    List<Organization> publicOrganizations = Lists.newArrayList();
    List<Organization> searchOrganizations = Lists.newArrayList();


    public static OrganizationSearchFragment newInstance() {
        return new OrganizationSearchFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(getString(R.string.title_nav_join_organization));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_organization_search, container, false);

        txtOrganizationCode = (EditText) view.findViewById(R.id.txtOrganizationCode);
        btnSearch = (Button) view.findViewById(R.id.btnSearch);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 団体コードの入力を確認
                if (txtOrganizationCode.getText().toString().isEmpty()) {
                    DcViews.showToast(getContext(), "団体IDを入力してください");
                    return;
                }

                // キーボードを隠す
                DcViews.hideKeyboard(getContext(), txtOrganizationCode);

                // 団体の取得開始
                showProgressDialog();
                // The progress dialog shown above is dismissed in onFetchedOrganization when the
                // search event arrives.
                useCase.fetchOrganization(txtOrganizationCode.getText().toString());
            }
        });

        // 団体情報を取得中のプログレス表示
        loadingProgress = (ProgressBar) view.findViewById(R.id.progressFetchOrganizations);
        lvPublicOrganizations = (ListView) view.findViewById(R.id.lvwPublic);
        lvSearchOrganizations = (ListView) view.findViewById(R.id.lvwSearch);
        areaPublic = view.findViewById(R.id.areaPublic);
        areaSearch = view.findViewById(R.id.areaSearch);

        OrganizationSearchFragment thisFragment = this;

        // Both adapters share this callback. Join buttons stay visible on this screen because
        // neither adapter changes its default flag.
        Consumer<Organization> onJoinClick = (it) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            builder.setTitle(R.string.text_org_user_name);
            builder.setMessage("");

            LinearLayout ll = new LinearLayout(getContext());
            final EditText txtUserName = new EditText(getContext());
            // One params object is given to both the wrapper layout and the text field, so both
            // get full-size dimensions and the same 10 dp margins.
            LinearLayout.LayoutParams txtUserNameParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    );

            // マージン(単位はdpから変換)
            final int pMargin = (int) DcViews.convertDp2Px(10.0F, getContext());
            txtUserNameParams.setMargins(pMargin, pMargin, pMargin, pMargin);
            ll.setLayoutParams(txtUserNameParams);
            txtUserName.setLayoutParams(txtUserNameParams);

            ll.addView(txtUserName);
            builder.setView(ll);

            // The field is prefilled with the account's user name so that it can be confirmed as
            // it is.
            txtUserName.setText(thisFragment.globalProperties().getAccount().getUserName());

            builder.setPositiveButton("参加", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Does nothing unless the text field is visible.
                    if (!DcViews.isVisible(txtUserName)) {
                        return;
                    }

                    if (txtUserName.getText().toString().isEmpty()) {
                        // An empty name shows a required-input toast. The dialog still closes
                        // after the click, so the user has to tap join again to retry.
                        DcViews.showToast(getContext(), R.string.error_input_required);
                        return;
                    }

                    // ユーザ名の取得
                    String userName = txtUserName.getText().toString();

                    // プログレス表示
                    thisFragment.showProgressDialog();
                    // 参加申請
                    thisFragment.useCase.requestJoinOrganization(it.getOrganizationId(), userName);
                }
            });
            builder.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (!DcViews.isVisible(txtUserName)) {
                        return;
                    }

                    dialog.cancel();
                }
            });
            builder.create().show();
        };

        // Opens the detail screen with the false flag and without asking for a result, so nothing
        // on this screen reloads when it returns.
        Consumer<Organization> onInfoClick = (it) -> {
            // 詳細画面の表示
            Intent intent = new Intent(thisFragment.getActivity(), OrganizationInfoActivity.class);
            thisFragment.globalProperties().setObjectSticky(
                    new OrganizationInfoFragment.OrganizationInfoFragmentArguments(it, false)
            );
            thisFragment.startActivity(intent);

            // 遷移アニメーション
            thisFragment.getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
        };

        publicOrganizationListAdapter = new OrganizationListAdapter(
                getContext(),
                R.layout.row_organization,
                publicOrganizations,
                onJoinClick,
                onInfoClick
        );
        lvPublicOrganizations.setAdapter(publicOrganizationListAdapter);
        // Rows are not selectable; interaction goes only through the two row buttons.
        lvPublicOrganizations.setChoiceMode(ListView.CHOICE_MODE_NONE);

        searchOrganizationListAdapter = new OrganizationListAdapter(
                getContext(),
                R.layout.row_organization,
                searchOrganizations,
                onJoinClick,
                onInfoClick
        );
        lvSearchOrganizations.setAdapter(searchOrganizationListAdapter);
        lvSearchOrganizations.setChoiceMode(ListView.CHOICE_MODE_NONE);


        // Shows the loading spinner while the public list is being fetched.
        // onFetchedPublicOrganizationList hides it again.
        DcViews.showProgress(this.loadingProgress, this.areaPublic, this.areaSearch);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 一般公開団体情報の取得
        this.useCase.fetchPublicOrganizations();
    }

    @Override
    public void onResume() {
        // Registration here and unregistration in onPause limit all three handlers below to the
        // resumed period.
        this.eventBus.register(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        this.eventBus.unregister(this);
        super.onPause();
    }

    /**
     * MAIN_ORDERED queues the handler on the main thread even when the event is posted from that
     * thread, so it never runs inside the poster's call. The spinner is hidden before validation
     * so that it also clears on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFetchedPublicOrganizationList(GetOrganizationPublicListApiEvent event) {
        // プログレス表示を消す
        DcViews.hideProgress(this.loadingProgress);

        if (!isValidApiEvent(event)) {
            return;
        }

        // The list is cleared before the emptiness check, so an empty response leaves no stale
        // rows.
        this.publicOrganizations.clear();

        if (event.getOrganizationInfos().isEmpty()) {
            DcViews.showToast(getContext(), R.string.message_non_exists_public_organization);
        } else {
            this.publicOrganizations.addAll(Organization.fromResMessages(event.getOrganizationInfos()));
        }

        publicOrganizationListAdapter.notifyDataSetChanged();

        // The area stays hidden when the list ends up empty, for example when the response carried
        // no organizations.
        DcViews.setVisibility(this.areaPublic, !this.publicOrganizations.isEmpty());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchedOrganization(OrganizationSearchApiEvent event) {
        // The search dialog is dismissed before the validity check, so a failed search also
        // releases it.
        hideProgressDialog();
        if (!isValidApiEvent(event)) {
            return;
        }

        this.searchOrganizations.clear();

        // A null organization means no match. The search list therefore holds either zero entries
        // or exactly one.
        if (event.getOrganizationInfo() == null) {
            DcViews.showToast(getContext(), R.string.message_non_search_result);
        } else {
            this.searchOrganizations.add(Organization.fromResMessage(event.getOrganizationInfo()));
        }

        searchOrganizationListAdapter.notifyDataSetChanged();

        DcViews.setVisibility(this.areaSearch, !this.searchOrganizations.isEmpty());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRespondJoinResult(OrganizationJoinApiEvent event) {
        hideProgressDialog();
        if (!isValidApiEvent(event)) {
            return;
        }

        // The value stays 0 for any state other than the three listed below.
        int messageId = 0;

        switch (event.getResponseBody().getState()) {
            case APPLYING:
                messageId = R.string.message_join_result_applying;
                break;
            case APPROVED:
                messageId = R.string.message_join_result_approved;
                break;
            case DISAPPROVAL:
                messageId = R.string.message_join_result_disapproval;
                break;
            default:
                break;
        }

        // Every valid response is saved, whatever its state, before the toast and the screen
        // switch.
        this.useCase.saveJoinedOrganization(event.getResponseBody());

        // After the toast, the host activity is cast to MainNavigationActivity and switched to the
        // event list, so this fragment must be hosted by that activity.
        DcViews.showToast(getContext(), messageId);

        ((MainNavigationActivity) getActivity()).showContent(MainNavigationActivity.MenuItemType.EVENT_LIST);
    }

    /**
     * Hides the keyboard when the drawer opens so that it does not stay open over the drawer.
     */
    @Override
    public void onDrawerOpened(MainNavigationActivity.DrawerStateChangeEvent event) {
        super.onDrawerOpened(event);
        // キーボードを隠す
        DcViews.hideKeyboard(getContext(), txtOrganizationCode);
    }
}
