/*
 * Shows the organizations the user has joined, filled from the service's stored list when the view
 * is created. The same list is reloaded whenever a fetch event arrives or the detail screen
 * returns. When the stored list is not empty, the view requests a fetch, and the resulting
 * GetOrganizationListApiEvent is handled only while the fragment is between onResume and onPause.
 * The info button on a row places arguments in global properties and opens the detail activity for
 * result, so the list reloads when that activity returns. Join buttons are hidden on this screen.
 */
package jp.ne.torletor.roller.content.organization.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.core.util.Consumer;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.event.GetOrganizationListApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoActivity;
import jp.ne.torletor.roller.content.organization.detail.OrganizationInfoFragment;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;
import jp.ne.torletor.roller.utility.DcViews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment class for displaying joined organization list.
 */
public class OrganizationListFragment extends BaseFragment {

    @Inject IOrganizationService sOrganization;

    OrganizationListAdapter adapter;

    /**
     * Owned by the fragment and shared with the adapter. It is refilled in place and never
     * replaced, so the adapter always sees the same instance.
     */
    final List<Organization> organizations = Lists.newArrayList();

    public static OrganizationListFragment newInstance() {
        return new OrganizationListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.title_nav_my_organization);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_organization_list, container, false);

        ListView lvwOrganizations = (ListView) view.findViewById(R.id.lvOrganization);

        Consumer<Organization> onItemClickListener = (it) -> {
        };

        OrganizationListFragment thisFragment = this;

        Consumer<Organization> onInfoClickListener = (it) -> {
            // 詳細画面の表示
            Intent intent = new Intent(thisFragment.getActivity(), OrganizationInfoActivity.class);
            // Arguments travel through global properties rather than through the intent. This
            // screen passes true, while the search screen passes false.
            thisFragment.globalProperties().setObjectSticky(
                    new OrganizationInfoFragment.OrganizationInfoFragmentArguments(it, true)
            );
            // The activity is started for result so that onActivityResult reloads the list after
            // the detail screen closes.
            thisFragment.startActivityForResult(intent, 0);
            // 遷移アニメーション
            thisFragment.getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
        };

        // The list is cleared before refilling so that a recreated view does not duplicate entries
        // still held in the field.
        this.organizations.clear();
        this.organizations.addAll(this.sOrganization.getOrganizations());

        adapter = new OrganizationListAdapter(
                getContext(),
                R.layout.row_organization,
                this.organizations,
                onItemClickListener,
                onInfoClickListener
        );
        adapter.setVisibleJoinButton(false);
        lvwOrganizations.setAdapter(adapter);

        // With nothing stored, a toast is shown and no fetch is requested. Otherwise a fetch
        // starts, and its event is handled in onFetchUserOrganizations.
        if (this.organizations.isEmpty()) {
            DcViews.showToast(getContext(), "参加中の団体はありません");
        } else {
            this.sOrganization.fetchUserOrganizations();
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, as the other screens do, to receive the fetched list.
        eventBus.registerIfAbsent(this);
    }

    @Override
    public void onPause() {
        eventBus.unregisterIfPresent(this);
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Rereads the service list whatever the request code or result code.
        this.organizations.clear();
        this.organizations.addAll(this.sOrganization.getOrganizations());
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchUserOrganizations(GetOrganizationListApiEvent event) {
        // Events that BaseFragment judges invalid leave the current rows unchanged. The event's
        // payload is not read: the rows always come from sOrganization.getOrganizations().
        if (!isValidApiEvent(event)) {
            return;
        }

        this.organizations.clear();
        this.organizations.addAll(this.sOrganization.getOrganizations());
        adapter.notifyDataSetChanged();
    }
}
