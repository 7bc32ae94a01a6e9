/*
 * Shows the events held by the parent JoinInfoFragment and drives the map flow as a chain of
 * event-bus replies. On view creation it fetches the user's organizations if needed, then the
 * event list. A map tap requests the event state, then the detail, then images, then all chat
 * pages, and only then asks the main activity to show a MapFragment in event mode. A closed event
 * stops the chain with an error toast and reloads the list. Each reply handler stops on an invalid
 * reply and hides its progress indicators.
 */
package jp.ne.torletor.roller.content.event.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.event.DownloadImageApiEvent;
import jp.ne.torletor.roller.api.event.GetEventDetailApiEvent;
import jp.ne.torletor.roller.api.event.GetEventListApiEvent;
import jp.ne.torletor.roller.api.event.GetEventStateApiEvent;
import jp.ne.torletor.roller.api.event.GetOrganizationListApiEvent;
import jp.ne.torletor.roller.content.event.JoinInfoFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.type.EventState;
import jp.ne.torletor.roller.service.interfaces.IOrganizationService;
import jp.ne.torletor.roller.utility.DcViews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventListFragment extends AbstractEventListFragment {
    @Inject
    IOrganizationService sOrganization;
    private EventListAdapter eventListAdapter;
    private ProgressBar viewProgress;
    private ListView lvEvents;

    /**
     * The parent's list object itself, shared with the adapter, so the rows follow whatever the
     * parent stores in it.
     */
    private List<Event> refJoinInfoFragmentEvents;


    public static EventListFragment newInstance() {
        return new EventListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(getString(R.string.title_nav_search_list));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bus handlers below run only while the fragment is registered, between onResume and
        // onPause.
        eventBus.registerIfAbsent(this);
    }

    @Override
    public void onPause() {
        eventBus.unregisterIfPresent(this);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_event_list, container, false);
        lvEvents = (ListView) rootView.findViewById(R.id.lvwMain);
        viewProgress = (ProgressBar)rootView.findViewById(R.id.execute_progress);

        EventListFragment fragment = this;
        Consumer<Event> onClickDetailButton = (Event event) -> {
            fragment.navigateToEventInfoView(event);
        };

        // Requires the parent fragment to be a JoinInfoFragment; any other parent fails this cast
        // when the view is created.
        JoinInfoFragment parentFragment = (JoinInfoFragment)getParentFragment();
        refJoinInfoFragmentEvents = parentFragment.getFetchedAllEvents();

        eventListAdapter = new EventListAdapter(
                getContext(), R.layout.row_event, refJoinInfoFragmentEvents, onClickDetailButton);

        eventListAdapter.setOnClickChatButton((Event event) -> {
            fragment.navigateToChatView(event);
        });

        eventListAdapter.setOnClickMapButton((Event event) -> {
            // The dialog opened here is closed at the end of the map chain or by whichever handler
            // gets an invalid reply.
            fragment.showProgressDialog();
            fragment.navigateToMapView(event);
        });

        eventListAdapter.setOnClickLocationButton((Event event) -> {
            fragment.showChangeGPSStateDialog(event);
        });

        lvEvents.setAdapter(eventListAdapter);
        lvEvents.setChoiceMode(ListView.CHOICE_MODE_NONE);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A false return means no request went out, so events load at once; otherwise
        // onFetchUserOrganizations continues when the reply arrives.
        showProgressView();
        if ( ! sOrganization.fetchUserOrganizations() ) {
            loadEvents();
        }
    }

    /**
     * 情報種別が閉鎖となっている時に出力する通知出力メソッド
     */
    public void showEventStateError(){
        String message = getString(R.string.error_select_event_state);
        DcViews.showToast(appContext(), message);
    }

    public void showProgressView() {
        DcViews.showProgress(viewProgress, lvEvents);
    }

    public void hideProgressView() {
        DcViews.hideProgress(viewProgress, lvEvents);
    }

    protected void loadEvents() {
        // A false return means no list request was sent, so no reply will hide the progress view;
        // it is hidden here, with a toast saying there are no events to show.
        if (!useCase.fetchEventList()) {
            hideProgressView();
            DcViews.showToast(appContext(), "表示可能なイベントはありません");
        }
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onFetchUserOrganizations(GetOrganizationListApiEvent e) {
        if (!isValidApiEvent(e)) {
            hideProgressView();
            return;
        }
        loadEvents();
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void onFetchedEventList(GetEventListApiEvent e) {
        // Hides the progress view before the validity check so it goes away on both success and
        // failure.
        hideProgressView();

        if (!isValidApiEvent(e)) {
            return;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventState(GetEventStateApiEvent event) {
        if (!isValidApiEvent(event)) {
            hideProgressDialog();
            hideProgressView();
            return;
        }

        EventState eventState = event.getResponseBody().getEventState();
        if (eventState == EventState.CLOSE) {
            // 閉鎖状態に切り替わっている場合はエラーを表示してイベント一覧を再取得する
            useCase.getEvent(event.getEventId());
            hideProgressDialog();
            showEventStateError();

            // The progress view is shown again because the list is being fetched again; the list
            // reply hides it.
            showProgressView();
            // With no organization no request is sent, so no list reply hides the progress.
            if (!useCase.fetchEventList()) hideProgressView();
        } else {
            // ステータスが稼働中であれば処理を続行
            useCase.fetchEventDetail(event.getEventId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetEventDetail(GetEventDetailApiEvent event) {
        if (!isValidApiEvent(event)) {
            hideProgressDialog();
            return;
        }

        // Starts the image download, the next step, then stores the event's initial location in
        // GlobalProperties as the current location.
        useCase.downloadImageData(event.getEventId());

        double lalitude = event.getResponseBody().getEvent().getInitLocation().getLatitude();
        double longitude = event.getResponseBody().getEvent().getInitLocation().getLongitude();
        globalProperties().setCurrentLocation(new LatLng(lalitude, longitude));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadedImageData(DownloadImageApiEvent event) {
        if (!isValidApiEvent(event)) {
            hideProgressDialog();
            return;
        }

        // チャットを取得してからマップフラグメントを表示する
        final Event cacheEvent = useCase.getEvent(event.getEventId());

        // Looks the event up in useCase's cache by id; the map is posted only after every chat
        // page has arrived.
        sChat.fetchChatMessages(cacheEvent.getEventId(), new PagingApiCallback() {

            @Override
            public void onAllComplete() {
                // The post carries a factory, so the MapFragment is built when the activity
                // handles the event.
                eventBus.post(new MainNavigationActivity.NavigationFragmentEvent(() -> {
                    MapFragment.MapFragmentArguments args = new MapFragment.MapFragmentArguments();
                    args.setMode(MapFragment.MapMode.EVENT);
                    args.setEventId(event.getEventId());
                    return MapFragment.newInstance(args);
                }));
                hideProgressDialog();
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        // Tells the adapter the shared list changed, then forces visible rows to rebind and
        // redraw.
        eventListAdapter.notifyDataSetChanged();
        lvEvents.invalidateViews();
        lvEvents.refreshDrawableState();
    }

    @Override
    public void onApiError(ApiCommunicationEvent.ApiErrorEvent apiErrorEvent) {
        super.onApiError(apiErrorEvent);
        hideProgressDialog();
    }
}
