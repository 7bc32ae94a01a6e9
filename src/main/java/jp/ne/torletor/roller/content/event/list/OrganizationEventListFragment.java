/*
 * Shows the events of a JoinInfoFragment grouped by the user's organizations. onCreateView loads
 * the organizations from the service, takes the event list the parent fragment has already
 * fetched, builds the adapter with callbacks that navigate to detail, chat and map views or open
 * the GPS dialog, and binds it to the expandable list. The organizations list is shared with the
 * adapter by reference, so notifyDataSetChanged refills it in place and only has to tell the
 * adapter to redraw.
 */
package jp.ne.torletor.roller.content.event.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.core.util.Consumer;

import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;

public class OrganizationEventListFragment extends AbstractEventListFragment {

    // DI
    @Inject
    IOrganizationService sOrganization;

    // state
    final List<Organization> organizations = Lists.newArrayList();

    /**
     * Null until onCreateView runs.
     */
    OrganizationEventListAdapter adapter;

    /**
     * The parent's list itself, not a copy, so the adapter filters whatever it holds when it
     * draws.
     */
    private List<Event> refJoinInfoFragmentEvents;

    public static OrganizationEventListFragment newInstance() {
        return new OrganizationEventListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_organization_event_list, container, false);

        // 所属組織取得
        List<Organization> organizationList = sOrganization.getOrganizations();
        // Clearing and refilling the same list, rather than assigning a new one, keeps the adapter
        // working on the object this fragment updates.
        organizations.clear();
        organizations.addAll(organizationList);

        // get
        ExpandableListView lvwMain = view.findViewById(R.id.lvwMain);

        // events
        final JoinInfoFragment parentFragment = (JoinInfoFragment) getParentFragment();
        // The parent must be a JoinInfoFragment: any other parent makes the cast throw, and no
        // parent at all makes this call fail on null.
        this.refJoinInfoFragmentEvents = parentFragment.getFetchedAllEvents();

        Consumer<Event> onClickDetailButton = event -> {
            navigateToEventInfoView(event);
        };

        // construct adapter
        adapter = new OrganizationEventListAdapter(getContext(), organizations, this.refJoinInfoFragmentEvents, onClickDetailButton);
        adapter.setOnClickChatButton(event -> {
            navigateToChatView(event);
        });
        // The progress dialog is shown before navigating to the map; it is not dismissed here.
        adapter.setOnClickMapButton(event -> {
            showProgressDialog();
            navigateToMapView(event);
        });
        adapter.setOnClickLocationButton(event -> {
            showChangeGPSStateDialog(event);
        });

        // set
        lvwMain.setAdapter(adapter);

        return view;
    }

    /**
     * Needs onCreateView to have run first; before that adapter is null. The organizations are read
     * again, as the event list is fetched after them.
     */
    @Override
    public void notifyDataSetChanged() {
        organizations.clear();
        organizations.addAll(sOrganization.getOrganizations());
        this.adapter.notifyDataSetChanged();
    }

}
