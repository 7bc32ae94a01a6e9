/*
 * Base for event list screens that turns row actions into navigation. It opens an event's detail
 * screen for a result, loads all chat pages before asking the main activity to show the chat
 * fragment, requests an event's state to start the map flow, and toggles location sharing through
 * a two-item dialog. Fragment navigation goes over eventBus as a NavigationFragmentEvent holding a
 * factory, so the activity builds the fragment when it handles the event. Subclasses supply
 * notifyDataSetChanged and receive the map-flow replies on the bus.
 */
package jp.ne.torletor.roller.content.event.list;

import android.app.AlertDialog;
import android.content.Intent;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.event.IListViewHolder;
import jp.ne.torletor.roller.content.event.detail.EventInfoActivity;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.impl.event.EventListUseCase;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.utility.DcViews;

public abstract class AbstractEventListFragment extends BaseFragment implements IListViewHolder {
    /**
     * Tags the detail-screen launch so onActivityResult reacts only to results coming back from
     * EventInfoActivity.
     */
    private static final int REQUEST_CODE_FROM_DETAIL = 300;
    @Inject
    public EventListUseCase useCase;
    @Inject
    IChatService sChat;

    /**
     * Passes only the event id as an extra, and launches for a result so changes made on the
     * detail screen can refresh this list.
     */
    public void navigateToEventInfoView(Event event) {
        Intent intent = new Intent(getActivity(), EventInfoActivity.class);
        intent.putExtra(Constants.EXTRA_DATA_EVENT_ID, event.getEventId());
        startActivityForResult(intent, REQUEST_CODE_FROM_DETAIL);
        getActivity().overridePendingTransition(R.anim.in_right, R.anim.out_left);
    }

    public void navigateToChatView(Event event) {
        // The dialog stays up until every chat page has arrived; if an API error event arrives
        // instead, onApiError closes it.
        showProgressDialog();
        sChat.fetchChatMessages(event.getEventId(), new PagingApiCallback() {
            @Override
            public void onAllComplete() {
                // The bus post and the dialog hide go through postMainThread so they run on the
                // main thread whichever thread delivers onAllComplete.
                postMainThread(() -> {
                    eventBus.post(new MainNavigationActivity.NavigationFragmentEvent(() -> {
                        ChatMessageFragment.ChatFragmentArguments args = new ChatMessageFragment.ChatFragmentArguments();
                        args.eventId = event.getEventId();
                        args.fromMapView = false;
                        return ChatMessageFragment.newInstance(args);
                    }));
                    hideProgressDialog();
                });
            }
        });
    }

    public void navigateToMapView(Event event) {
        // フェッチに成功したかどうかイベントをポストして各フラグメントがイベントハンドラで
        // 受け取って処理する
        useCase.fetchEventState(event.getEventId());
    }


    // GPSオプション
    public void showChangeGPSStateDialog(Event event) {
        // The cached event for the id decides the mode: no cached event leads to
        // startShareLocations below, so the first label offers to start; otherwise it offers to
        // stop. The same label is the first item, and the second item cancels.
        String tittle = (useCase.getEvent(event.getEventId()) == null) ? "開始" : "停止";
        AbstractEventListFragment target = this;
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("位置情報の共有を" + tittle + "しますか？")
                .setItems(new CharSequence[]{tittle, "キャンセル"},
                        (dialog, which) -> {
                            switch (which) {
                                case 0:
                                    ((MainNavigationActivity) target.getActivity())
                                            .startRecordLocation();
                                    // The cache is checked again at tap time, so the action
                                    // follows the state when the item is chosen, not when the
                                    // dialog opened.
                                    if (useCase.getEvent(event.getEventId()) == null) {
                                        useCase.startShareLocations(event);
                                        DcViews.showToast(target.getContext(), "位置情報の共有を開始しました");
                                    } else {
                                        useCase.stopShareLocations(event);
                                        DcViews.showToast(target.getContext(), "位置情報の共有を停止しました");
                                    }
                                    // Rebinds the rows so the location icon and the map and chat
                                    // buttons reflect the new sharing state.
                                    target.notifyDataSetChanged();

                                    break;
                                default:
                                    break;
                            }
                        }
                )
                .create();

        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_FROM_DETAIL) {
            // Only result code 1 triggers a refresh; any other code, including a cancel, leaves
            // the list as it is.
            if (resultCode == 1) {
                // イベント詳細で何か操作があってこっちの画面が影響を受けるものがあったら
                // データ・セット・チェンジを行う
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onApiError(ApiCommunicationEvent.ApiErrorEvent apiErrorEvent) {
        super.onApiError(apiErrorEvent);
        hideProgressDialog();
    }
}
