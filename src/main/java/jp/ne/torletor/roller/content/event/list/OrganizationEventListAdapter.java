/*
 * Shows organizations as expandable groups with their events as children. Every group or child
 * query calls getOrganizationEvents, which filters the shared event list by organization id, so
 * counts and child positions are recomputed from the current contents of refJoinInfoFragmentEvents
 * on each call. Child rows are drawn by building an EventListAdapter over the group's filtered
 * events and delegating to its getView, passing on the four click callbacks. Group rows are
 * enabled only for approved organizations that have at least one event, and organizations whose
 * state is APPLYING get the 申請中 prefix on their name.
 */
package jp.ne.torletor.roller.content.event.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.core.util.Consumer;

import com.annimon.stream.Stream;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.utility.DcViews;

public class OrganizationEventListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    Context context;
    private List<Organization> organizations;
    /**
     * Holds the caller's list itself, so events added to or removed from it later show up the next
     * time the adapter is asked for counts or views.
     */
    List<Event> refJoinInfoFragmentEvents;
    Consumer<Event> onClickDetailButton;
    /**
     * The location, map and chat callbacks start as no-ops so getChildView can hand them to the
     * child adapter even if a setter is never called; only the detail callback comes from the
     * constructor.
     */
    Consumer<Event> onClickLocationButton = event -> {
    };

    Consumer<Event> onClickMapButton = event -> {
    };
    Consumer<Event> onClickChatButton = event -> {
    };

    // DI
    @Inject
    IEventService sEvent;

    public OrganizationEventListAdapter(Context context, List<Organization> organizations, List<Event> refJoinInfoFragmentEvents
            , Consumer<Event> onClickDetailButton) {
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.organizations = organizations;
        this.refJoinInfoFragmentEvents = refJoinInfoFragmentEvents;
        this.onClickDetailButton = onClickDetailButton;
        // Runs after the other fields are set and fills sEvent from the application component, so
        // that component must exist before the adapter is constructed.
        RollerApplication.appComponent().inject(this);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // 対象のビューを取得
        View listItem = convertView;
        // Inflates a new row only when there is no recycled view to reuse.
        if (listItem == null) {
            // ビューを生成
            listItem = this.inflater.inflate(
                    android.R.layout.simple_list_item_1,
                    parent, false);
        }

        // Visibility is set to VISIBLE on every bind, for fresh and recycled rows alike.
        listItem.setVisibility(View.VISIBLE);

        Organization item = organizations.get(groupPosition);
        // A null organization returns the row early, keeping whatever title and enabled state the
        // view already had.
        if (item == null) {
            return listItem;
        }
        final List<Event> events = getOrganizationEvents(item);
        // Example: APPROVED with 3 events gives an enabled row; APPROVED with 0 events, or
        // APPLYING with 3, gives a disabled one.
        if (item.getApprovalStateAsEnum() == Constants.OrgUserJoinApprovalState.APPROVED && !events.isEmpty()) {
            listItem.setEnabled(true);
        } else {
            listItem.setEnabled(false);
        }
        TextView tvwTitle = listItem
                .findViewById(android.R.id.text1);
        // This is 30dp of horizontal padding; the vertical 5 is raw pixels.
        int horizontalPadding = (int) DcViews.convertDp2Px(30.0f, context);
        tvwTitle.setPadding(horizontalPadding, 5, horizontalPadding, 5);

        String organizationName = item.getOrganizationName();
        // Only the APPLYING state gets the prefix; every other state shows the bare name.
        if (item.getApprovalStateAsEnum() == Constants.OrgUserJoinApprovalState.APPLYING) {
            organizationName = "申請中 " + organizationName;
        }
        tvwTitle.setText(organizationName);

        return listItem;
    }

    @Override
    public int getGroupCount() {
        return organizations.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Filters the whole event list on each call, so the cost grows with the total number of
        // events, not with this group's size.
        final List<Event> events = getOrganizationEvents(organizations.get(groupPosition));
        return events.size();
    }

    @Override
    public Organization getGroup(int groupPosition) {
        return organizations.get(groupPosition);
    }

    @Override
    public Event getChild(int groupPosition, int childPosition) {
        final List<Event> events = getOrganizationEvents(organizations.get(groupPosition));
        return events.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and so change when the lists change, which matches hasStableIds
        // returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // 子項目について
        final Organization organization = organizations.get(groupPosition);
        final List<Event> events = getOrganizationEvents(organization);
        // A new EventListAdapter is built for every child bind; childPosition indexes the same
        // filtered list that getChild uses, so the row shown and the Event returned agree.
        EventListAdapter eventListAdapter = new EventListAdapter(context, R.layout.row_event, events, this.onClickDetailButton);
        eventListAdapter.setOnClickLocationButton(this.onClickLocationButton);
        eventListAdapter.setOnClickMapButton(this.onClickMapButton);
        eventListAdapter.setOnClickChatButton(this.onClickChatButton);

        final View view = eventListAdapter.getView(childPosition, convertView, parent);
        // Sets the gray background after the child adapter has bound the view, overriding whatever
        // background it set.
        view.setBackgroundColor(context.getResources().getColor(R.color.colorLightGray));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children never report as selectable, so actions on an event go only through the button
        // callbacks.
        return false;
    }

    private List<Event> getOrganizationEvents(final Organization organization) {
        // Keeps the order of the source list: for events with organization ids 1, 2, 1 and
        // organization 1, the result is the first and third events.
        return Stream.of(refJoinInfoFragmentEvents).filter(event -> event.getOrganizationId() == organization.getOrganizationId()).toList();
    }

    public Consumer<Event> getOnClickDetailButton() {
        return this.onClickDetailButton;
    }


    public void setOnClickDetailButton(Consumer<Event> onClickDetailButton) {
        this.onClickDetailButton = onClickDetailButton;
    }

    public Consumer<Event> getOnClickLocationButton() {
        return this.onClickLocationButton;
    }


    public void setOnClickLocationButton(Consumer<Event> onClickLocationButton) {
        this.onClickLocationButton = onClickLocationButton;
    }

    public Consumer<Event> getOnClickMapButton() {
        return this.onClickMapButton;
    }


    public void setOnClickMapButton(Consumer<Event> onClickMapButton) {
        this.onClickMapButton = onClickMapButton;
    }

    public Consumer<Event> getOnClickChatButton() {
        return this.onClickChatButton;
    }


    public void setOnClickChatButton(Consumer<Event> onClickChatButton) {
        this.onClickChatButton = onClickChatButton;
    }
}
