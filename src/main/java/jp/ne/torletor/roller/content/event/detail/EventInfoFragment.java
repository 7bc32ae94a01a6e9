/*
 * Event detail screen. The event id arrives through the fragment arguments; once the views exist,
 * a locally stored copy of the event is drawn at once, and a server request for the event detail
 * is sent whose answer redraws the same views. showEvent is the one drawing path for both sources
 * and clears the image and text areas first, so the later draw replaces the earlier one.
 */
package jp.ne.torletor.roller.content.event.detail;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.Stream;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.EventPublishCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.message.event.GetEventDetailReqMessage;
import jp.ne.torletor.roller.api.message.event.GetEventDetailResMessage;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.EventImage;
import jp.ne.torletor.roller.db.entity.EventText;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.impl.event.EventInfoUseCase;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.KeyValueRow;

/**
 * イベント詳細画面のFragment.
 * Shows the event's name, images, texts and members: first the locally stored copy of a shared
 * event, then the server's event detail. A shared event can stop sharing here.
 */
public class EventInfoFragment extends BaseFragment {

    @Inject
    EventInfoUseCase useCase;

    @Inject
    RollerApiService apiService;

    @Inject
    ILocationService sLocation;

    // 表示対象のイベントID
    private int eventId;

    /**
     * Bound in onCreateView; everything that draws must run after it.
     */
    private TextView txtEventName;
    private LinearLayout areaImages;
    private LinearLayout areaTexts;
    private ListView lvMembers;
    private Button btnStopShare;
    private ProgressBar progressBar;

    /**
     * The id travels in the arguments Bundle, which the system restores with the fragment, so a
     * recreated fragment still knows its event.
     */
    public static EventInfoFragment newInstance(int eventId) {
        EventInfoFragment fragment = new EventInfoFragment();
        Bundle args = new Bundle();
        args.putInt(Constants.EXTRA_DATA_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().setTitle(R.string.title_event_info);
        // Reads back the id set by newInstance; without that argument, the lookup and the request
        // use Event.NOTHING_EVENT_ID.
        eventId = getArguments().getInt(Constants.EXTRA_DATA_EVENT_ID, Event.NOTHING_EVENT_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event_info, container, false);
        txtEventName = view.findViewById(R.id.txt_event_info_name);
        areaImages = view.findViewById(R.id.area_event_info_images);
        areaTexts = view.findViewById(R.id.area_event_info_texts);
        lvMembers = view.findViewById(R.id.lv_event_info_members);
        progressBar = view.findViewById(R.id.progress_event_info);

        // A click only opens the confirmation dialog; stopping happens from its OK button.
        btnStopShare = view.findViewById(R.id.btn_event_info_stop_share);
        btnStopShare.setOnClickListener(v -> showStopShareConfirmDialog());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 共有中のイベントは保存済みの情報をすぐに表示する
        Event event = useCase.getEvent(eventId);
        // With no stored copy, the screen stays empty until the server answers.
        if (event != null) {
            showEvent(event);
        }
        // Only a shared event is stored locally, so only then can sharing be stopped.
        DcViews.setVisibility(btnStopShare, event != null);

        // Sent in both cases, so a stored copy drawn above is later replaced by the server's
        // version.
        fetchEventDetail();
    }

    /**
     * イベント詳細をサーバーから取得して表示する.
     * The result is shown here only and not stored, since a stored event counts as shared.
     */
    private void fetchEventDetail() {
        // Hidden again in onFetchedEventDetail before the validity check, so it also goes away
        // when the call fails.
        DcViews.showProgress(progressBar);

        GetEventDetailReqMessage reqMessage = new GetEventDetailReqMessage();
        reqMessage.setAuthInfo(globalProperties().getAccount());
        reqMessage.setEventId(eventId);

        // enqueue returns at once; publish is called later with the built event, possibly after
        // the user has left this screen.
        apiService.getEventDetail(reqMessage)
                .enqueue(new EventPublishCallback<GetEventDetailResMessage>(
                        call -> ApiCommunicationEvent.newInstance(call, null)) {
                    @Override
                    protected void publish(ApiCommunicationEvent<GetEventDetailResMessage> event) {
                        // Handled by this screen only, instead of being posted on the bus where
                        // the event list's map flow listens for event details.
                        onFetchedEventDetail(event);
                    }
                });
    }

    /**
     * The added check comes first because every later step uses views or getActivity, which a
     * detached fragment cannot rely on.
     */
    private void onFetchedEventDetail(ApiCommunicationEvent<GetEventDetailResMessage> event) {
        // The screen may have been closed while the request was running.
        if (!isAdded()) return;

        DcViews.hideProgress(progressBar);
        // Nothing more to do on false: the event has already reported the error itself.
        if (!isValidApiEvent(event)) {
            return;
        }
        // Converted to the same Event type the local store returns, so showEvent draws both
        // sources alike.
        showEvent(Event.fromResMessage(event.getResponseBody().getEvent()));
    }

    /**
     * Each call replaces all three sections, so the most recent call decides what is shown.
     */
    private void showEvent(Event event) {
        // 名称
        txtEventName.setText(event.getName());

        // 画像
        areaImages.removeAllViews();
        // One full-width ImageView per image; setAdjustViewBounds lets its height follow the
        // bitmap's aspect ratio. An event without images leaves the area empty.
        for (EventImage image : event.getImages()) {
            ImageView imageView = new ImageView(getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setImageBitmap(image.getImageDataAsBitmap());
            areaImages.addView(imageView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // 詳細情報
        areaTexts.removeAllViews();
        // One key-value row per text entry, with the title as head and the value as body.
        for (EventText text : event.getTexts()) {
            KeyValueRow row = new KeyValueRow(getContext());
            row.setTxtHead(text.getTitle());
            row.setTxtVal(text.getValue());
            areaTexts.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // メンバー
        lvMembers.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                Stream.of(event.getMembers()).map(Member::getUserName).toList()));
    }

    /**
     * 位置情報の共有停止確認ダイアログ表示
     */
    public void showStopShareConfirmDialog() {
        // Cancel has no listener, so it only closes the dialog.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.message_event_info_stop_share)
                .setPositiveButton("OK", (dialog, which) -> stopShareLocations())
                .setNegativeButton("キャンセル", null)
                .create()
                .show();
    }

    /**
     * 位置情報の共有を停止する.
     * Queued records are sent before the event is deleted, as the event list does, so records
     * collected while sharing still reach the event.
     */
    private void stopShareLocations() {
        sLocation.sendRecordLocations();
        // The event stays on screen after deletion; only the button is hidden.
        useCase.deleteEvent(eventId);

        DcViews.setVisibility(btnStopShare, false);
        // The result takes effect when this activity finishes; setResult by itself does not close
        // the screen.
        DcViews.showToast(getContext(), "位置情報の共有を停止しました");

        // イベント一覧に再描画させる
        getActivity().setResult(1);
    }
}
