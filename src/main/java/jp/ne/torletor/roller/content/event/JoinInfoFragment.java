/*
 * Hosts a tab bar and a pager whose selections are kept in step, and holds the event list that
 * their child pages share. The fragment is registered on the event bus only while resumed. When an
 * event-list result arrives, it replaces the shared list with the fetched events, orders them, and
 * tells each child that implements IListViewHolder to refresh. Children read the list through
 * getFetchedAllEvents.
 */
package jp.ne.torletor.roller.content.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Stream;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.event.GetEventListApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.service.interfaces.IEventService;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参加の親画面Fragment
 */
public class JoinInfoFragment extends BaseFragment {

    TabLayout tab;
    ViewPager pager;
    JoinInfoPageAdapter adapter;
    /**
     * Queried by event id while sorting fetched results; a null result from getEvent puts that
     * event into the later group.
     */
    @Inject
    IEventService sEvent;

    /**
     * 新しいインスタンスを生成する.
     *
     * @return createdJoinInfoFragment
     */
    public static JoinInfoFragment newInstance() {
        final JoinInfoFragment fragment = new JoinInfoFragment();

        return fragment;
    }

    /**
     * 作成後呼び出し.
     *
     * @param savedInstanceState のインスタンス
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 画面が離れる.
     */
    @Override
    public void onPause() {
        // Unregistering here means no list results are delivered to this fragment while it is
        // paused.
        this.eventBus.unregisterIfPresent(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Paired with onPause, so results are received only between resume and pause.
        this.eventBus.registerIfAbsent(this);
        super.onResume();
    }

    /**
     * Viewを作成し返却する。
     * @param inflater LayoutInflater
     * @param container ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_join_info, container, false);
        this.tab = view.findViewById(R.id.tabMode);
        this.pager = view.findViewById(R.id.pager);
        this.tab.setupWithViewPager(this.pager);

        // The adapter's page count is the tab count read here, before the adapter is attached to
        // the pager.
        this.adapter = new JoinInfoPageAdapter(getChildFragmentManager(), this.tab.getTabCount());
        this.pager.setAdapter(this.adapter);

        // These two listeners keep the selection in step both ways: swiping moves the tab
        // indicator, and tapping a tab moves the pager.
        this.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tab));
        this.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });

        return view;
    }

    /**
     * Returned by reference, so children see each refill in place, and any change they make
     * affects this list too. The list is emptied and refilled on every valid result.
     */
    private final List<Event> fetchedAllEvents = new ArrayList<>();

    public List<Event> getFetchedAllEvents() {
        return fetchedAllEvents;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchedEventList(GetEventListApiEvent e) {
        // A result that fails the base-class check leaves the current list and the children
        // untouched.
        if (isValidApiEvent(e)) {
            fetchedAllEvents.clear();
            // The first sort orders events by id. The second sort moves events for which
            // sEvent.getEvent returns non-null ahead, because Boolean.compare(false, true) is
            // negative. Example: ids 3, 1, 2 with only 2 found become 1, 2, 3 and then 2, 1, 3, as
            // long as the sort keeps equal items in their order.
            List<Event> events = Stream.of(e.getEventList())
                    .sorted(ComparatorCompat.comparing(event -> event.getEventId()))
                    .sorted((lhs, rhs)-> Boolean.compare(sEvent.getEvent(lhs.getEventId())==null, sEvent.getEvent(rhs.getEventId())==null))
                    .toList();
            fetchedAllEvents.addAll(events);

            // Notify Child Fragments
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof IListViewHolder) {
                    ((IListViewHolder) fragment).notifyDataSetChanged();
                }
            }
        }
    }

}
