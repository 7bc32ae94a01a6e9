/*
 * Shows one event's chat thread with an announcement banner and an expandable announcement list,
 * and sends text and image messages to that event. Its settings arrive as a sticky
 * ChatFragmentArguments object. onCreate copies it into the event id, recipient, location and
 * map-mode fields, and onCreateView and onViewCreated then rely on those fields. Loading, sending
 * and periodic fetching go through the injected use case. Results come back as SendChatApiEvent
 * and GetChatListApiEvent on the bus, and those handlers refresh the list, scroll, and restore the
 * send button and progress bar. Image sends run off the main thread, post their view changes to
 * the main looper, and share a static in-flight counter with the send handler.
 */
package jp.ne.torletor.roller.content.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.event.GetChatListApiEvent;
import jp.ne.torletor.roller.api.event.SendChatApiEvent;
import jp.ne.torletor.roller.api.message.chat.EventChatRequest;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.ChatImage;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.interfaces.chat.IChatMessageUseCase;
import jp.ne.torletor.roller.object.chat.ChatAnnounceListItem;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.utility.DcAsyncs;
import jp.ne.torletor.roller.utility.DcFiles;
import jp.ne.torletor.roller.utility.DcImages;
import jp.ne.torletor.roller.utility.DcPermissions;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.ImageViewActivity;
import jp.ne.torletor.roller.widget.MessageInputView;
import jp.ne.torletor.roller.widget.UserListActivity;
import jp.ne.torletor.roller.widget.UserListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a push receiver: action accepts only chat pushes for the event currently shown.
 */
public class ChatMessageFragment extends BaseFragment
        implements MyFirebaseMessagingService.PushNotificationReceiver {

    public static final String TAG = ChatMessageFragment.class.getSimpleName();

    @Inject
    RollerEventBus eventBus;

    @Inject
    IChatService sChat;

    @Inject
    IMemberService sMember;

    @Inject
    IEventService sEvent;

    @Inject
    IImageService sImage;

    @Inject
    IChatMessageUseCase useCase;

    // 添付画像送信中の数
    private static final AtomicInteger COUNT_SENDING_IMAGE = new AtomicInteger(0);

    /**
     * Created in the constructor so it already exists when onCreateView attaches it to the root
     * view and initializeChatListView hands it to the adapter.
     */
    private final View.OnClickListener chatItemClickListener;

    private ProgressBar progressBar;
    private ListView lvChatMessage;
    private ListView listAnnounce;
    private ChatMessageAdapter messageAdapter;
    private MessageInputView inputView;

    private ImageButton btnClose;

    // セットされたアナウンス置き場
    private List<ChatAnnounceListItem> listAnnounceItemList;

    // 表示中のチャット一覧
    private final List<Chat> chatList = Lists.newArrayList();

    private InputMethodManager inputMethodManager;

    // 表示対象のイベントID
    public int eventId;

    // 表示対象のチャットシーケンス番号
    private Integer initDisplayChatSeq;

    // 送信先タイプ：位置情報
    private LatLng locationTapMap;

    // 送信先タイプ：送信先ユーザ
    private Integer targetUserId;
    /**
     * Signed-in user's id, read from the account in onCreate and handed to ChatMessageAdapter.
     */
    private int myUserId;


    // スタイル制御関連
    private TextView lblChatType;

    // 親Fragmentからの利用（地図からの遷移）
    private boolean isFromMapView = false;

    /**
     * The single-item banner and the list container are shown one at a time: the open and close
     * animations and onConfigurationChanged swap their visibility.
     */
    private View viewAnnounce;
    private View viewAnnounceList;
    /**
     * Spacer that is hidden together with the banner when the event has no announcements.
     */
    private View viewannounceSpace;
    private ImageView imgArrowDown;

    /**
     * Kept in a field, unlike the opening animation, because moveSelectChat also plays it when a
     * tap on an announcement closes the list.
     */
    private Animation outTop;


    public ChatMessageFragment() {
        // The branch depends on the tapped view's tag. A Chat with a location opens the map at
        // that point, a ChatImage opens the full-screen viewer, and a Member becomes the
        // recipient. Any other tap, including a Chat without a location, returns to the map only
        // when the screen was opened from the map.
        chatItemClickListener = view -> {
            Object o = view.getTag();
            if (o instanceof Chat) {
                Chat chat = (Chat) o;
                if (chat.hasLocation()) {
                    showMapView(chat.getPostedLatitude(), chat.getPostedLongitude());
                } else if (isFromMapView) {
                    showMapView();
                }
            } else if (o instanceof ChatImage) {
                ChatImage img = (ChatImage) o;
                // The image reaches ImageViewActivity as a sticky global object, not as an Intent
                // extra.
                globalProperties().setObjectSticky(new ImageViewActivity.ImageViewActivityArguments(img));
                startActivity(new Intent(getContext(), ImageViewActivity.class));
            } else if (o instanceof Member) {
                // The tapped member becomes the recipient of the next send, and the label is
                // redrawn at once to show it.
                targetUserId = ((Member) o).getUserId();
                initChatTypeLabel();
            } else if (isFromMapView) {
                showMapView();
            }
        };
    }

    /**
     * onCreate applies arguments only if a sticky ChatFragmentArguments is present; otherwise the
     * fields keep their Java defaults.
     */
    public static ChatMessageFragment newInstance() {
        return new ChatMessageFragment();
    }

    public static ChatMessageFragment newInstance(ChatFragmentArguments args) {
        // The arguments are parked in global properties before the fragment is built, and onCreate
        // reads them back; no Bundle is used.
        RollerApplication.get().globalProperties().setObjectSticky(args);
        return new ChatMessageFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which reads isFromMapView to decide whether the close
        // button is shown.
        Optional<ChatFragmentArguments> request = globalProperties().getStickyObject(ChatFragmentArguments.class);
        if (request.isPresent()) {
            setChatTypes(request.get());
        }
        myUserId = globalProperties().getAccount().getUserId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chat_message, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        lvChatMessage = (ListView) view.findViewById(R.id.lvwMain);
        lvChatMessage.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            // Logs when the top or the bottom is reached, and plays the highlight for a chat
            // chosen from the announcements.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // アナウンス選択時の位置で状態判定
                if (selectedAnnounceChat != null) {
                    // The highlight waits until the chosen chat is inside the visible window, so
                    // it plays only once the row is actually on screen after moveSelectChat
                    // changed the selection.
                    int selectedIndex = chatList.indexOf(selectedAnnounceChat);
                    // Example: firstVisibleItem 10 and visibleItemCount 6 cover indices 10 to 15,
                    // so index 15 qualifies and index 16 does not.
                    if (firstVisibleItem <= selectedIndex && (firstVisibleItem + visibleItemCount) > selectedIndex) {
                        View view = getView(absListView, selectedAnnounceChat);
                        // Shifts the row 30 px to the right and lets a low-stiffness, low-bounce
                        // spring pull it back to 0 as a visual cue.
                        final SpringAnimation animation =
                                new SpringAnimation(view, DynamicAnimation.TRANSLATION_X, 0);
                        animation.getSpring().setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY);
                        animation.getSpring().setStiffness(SpringForce.STIFFNESS_LOW);
                        animation.setStartValue(30F);
                        animation.start();
                        // Cleared so the cue plays once per selection and not on every later
                        // scroll.
                        selectedAnnounceChat = null;
                    }
                }

                if (firstVisibleItem == 0) {
                    Logger.d("top");
                }
                // Example: 20 rows with first visible 15 and 5 visible gives 15 + 5 = 20, so the
                // bottom is logged. An empty list is excluded by the zero check.
                if (totalItemCount != 0 && totalItemCount == (firstVisibleItem + visibleItemCount)) {
                    Logger.d("bottom");
                }
            }
        });

        inputView = (MessageInputView) view.findViewById(R.id.inputView);
        inputView.setFragment(this);

        lblChatType = (TextView) view.findViewById(R.id.lblChatType);

        inputMethodManager = (InputMethodManager) appContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        btnClose = (ImageButton) view.findViewById(R.id.btnClose);
        // isFromMapView was already set by setChatTypes in onCreate, which runs before this
        // method.
        if (!isFromMapView) {
            // 地図から表示されていなければ、閉じるボタンは不要
            btnClose.setVisibility(View.GONE);
        }
        btnClose.setOnClickListener(v -> {
            showMapView();
        });

        view.setOnClickListener(chatItemClickListener);
        inputView.getMessageCommitButton().setImageResource(R.drawable.ic_send);
        inputView.getMessageCommitButton().setOnClickListener(v -> {

            final String sendMessage = inputView.getEditText().getText().toString();
            // Whitespace-only input is ignored, and the button stays enabled.
            if (sendMessage.trim().isEmpty()) {
                return;
            }

            // The button stays disabled until onSendMessage handles the API result, or until
            // sendChatMessage rejects the length, so a single tap sends a single message.
            setEnableBtnSend(false);
            sendChatMessage(sendMessage, targetUserId, locationTapMap);
        });


        // 送信先選択ボタン
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btnTargetUser);
        // Opens the member picker for this event in TARGET_USER_SELECTION mode; its arguments also
        // travel as a sticky object.
        imageButton.setOnClickListener(v -> {
            UserListFragment.UserListFragmentArguments args
                    = new UserListFragment.UserListFragmentArguments(
                    UserListFragment.UserItemType.TARGET_USER_SELECTION, eventId);

            globalProperties().setObjectSticky(args);
            startActivity(new Intent(getContext(), UserListActivity.class));
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // createAnnounce must bind the announcement views before loadChatMessages, because
        // initializeChatAnnounceListView writes to them.
        super.onViewCreated(view, savedInstanceState);

        // アナウンス領域／一覧領域作成
        createAnnounce(view);

        // チャットメッセージの読み込み
        loadChatMessages(eventId);

        // 画面アクティブ時のチャットメッセージ更新ハンドラ登録
        registerChatMessageUpdatingHandler();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration is skipped when already present. Both the bus registration and the updater
        // are undone only in onDestroyView.
        eventBus.registerIfAbsent(this);
        registerChatMessageUpdatingHandler();

        // Redrawn on resume so that a recipient chosen on another screen appears in the label.
        initChatTypeLabel();
    }

    /**
     * Builds the recipient label from the location and the target user. Example: with both set,
     * the text is the location string, a space, then the To string filled with the member's name.
     * With neither set, the string stays empty and the label is hidden.
     */
    public void initChatTypeLabel() {
        lblChatType.setVisibility(View.VISIBLE);

        String chatType = "";

        // メッセージ送信先：位置情報が設定されている場合
        if (locationTapMap != null) {
            chatType += getString(R.string.chat_type_location);
        }
        // メッセージ送信先：ユーザ指定の場合
        if (targetUserId != null) {
            if (locationTapMap != null) {
                chatType += " ";
            }
            // Falls back to Constants.UNKNOWN_USER_NAME when the member is not found.
            String userName = getMemberName(targetUserId);
            chatType += String.format(getString(R.string.chat_type_To), userName);
        }

        lblChatType.setText(chatType);
        DcViews.setVisibility(lblChatType, !Strings.isNullOrEmpty(chatType));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the screen stops being visible.
        hideKeyBoard();
    }

    @Override
    public void onDestroyView() {
        // Assumes initializeChatListView already created messageAdapter during onViewCreated.
        messageAdapter.imageFetchManager.clear();
        eventBus.unregisterIfPresent(this);
        unregisterChatMessageUpdatingHandler();
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 画面回転時にアナウンスリストが開いていれば閉じる
        if (viewAnnounceList.getVisibility() == View.VISIBLE) {
            viewAnnounceList.setVisibility(View.GONE);
            viewAnnounce.setVisibility(View.VISIBLE);
            listAnnounce.setSelection(0);
        }
    }

    @Override
    public void onDrawerOpened(MainNavigationActivity.DrawerStateChangeEvent event) {
        super.onDrawerOpened(event);
        // The keyboard is closed whenever the navigation drawer opens.
        hideKeyBoard();
    }

    /**
     * Returns true only for a chat push about the shown event, after starting a fetch with a
     * paging callback that overrides nothing. It returns false for every other push.
     */
    @Override
    public boolean action(MyFirebaseMessagingService.PushNotificationReceiveData data) {
        // 表示イベントが一致しなければ何もしない
        if (data.getMessageType() == MyFirebaseMessagingService.PushMessageType.CHAT
                && eventId == data.getEventId()) {
            useCase.fetchChatMessage(data.getEventId(), new PagingApiCallback() {
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Carries screen settings through global properties and also arrives as a bus event in
     * onRequestSetChatType. A null field means keep the current value.
     */
    public static class ChatFragmentArguments {
        public int eventId = Event.NOTHING_EVENT_ID;
        public Integer initDisplayChatSeq;
        public LatLng location;
        public Integer targetUserId;
        public boolean fromMapView;
    }

    /**
     * eventId and isFromMapView are always overwritten. The sequence number, location and
     * recipient are replaced only when non-null, so a null never clears an earlier choice;
     * clearChatType does that instead. Setting the title needs an attached activity.
     */
    public void setChatTypes(ChatFragmentArguments args) {
        this.eventId = args.eventId;
        this.isFromMapView = args.fromMapView;
        if (args.initDisplayChatSeq != null) {
            this.initDisplayChatSeq = args.initDisplayChatSeq;
        }
        if (args.location != null) {
            this.locationTapMap = args.location;
        }
        if (args.targetUserId != null) {
            this.targetUserId = args.targetUserId;
        }

        if (!isFromMapView) {
            // 地図から表示されていない場合はメッセージ画面のタイトルを設定
            getActivity().setTitle(getString(R.string.title_nav_message));
        }
    }

    /**
     * chatList is refilled in place rather than replaced, because the adapter is given this list
     * and the scroll listener, moveSelectChat and scrollEnd all index into it.
     */
    public void initializeChatListView(List<Chat> chats) {

        chatList.clear();
        chatList.addAll(chats);

        // ListView に adapter を設定
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int displayWidth = outMetrics.widthPixels;
        // The screen width in pixels is passed to the adapter along with the shared click listener
        // and the user id.
        messageAdapter =
                new ChatMessageAdapter(getContext(), R.layout.row_chat_message, chatList,
                        chatItemClickListener,
                        myUserId, displayWidth);
        lvChatMessage.setAdapter(messageAdapter);
        lvChatMessage.setChoiceMode(ListView.CHOICE_MODE_NONE);

        // 初期表示位置を決定する
        if (initDisplayChatSeq != null) {
            // 指定されたシーケンス番号のチャットを表示
            Optional<IntPair<Chat>> chatIndexInEvent = Stream.of(chatList).indexed()
                    .filter(ic -> ic.getSecond().getSeqNo().intValue() == initDisplayChatSeq.intValue()).findFirst();
            // Example: sequence numbers [5, 6, 7] with initDisplayChatSeq 7 select index 2. With
            // no match, the list keeps its default position.
            if (chatIndexInEvent.isPresent()) {
                lvChatMessage.setSelection(chatIndexInEvent.get().getFirst());
            }
        } else {
            // 通常表示時
            lvChatMessage.setSelection(chatList.size() - 1);
        }
    }

    /**
     * An empty list hides both the banner and the spacer. A single item hides the arrow, because
     * the list would show nothing more than the banner.
     */
    public void initializeChatAnnounceListView(List<ChatAnnounceListItem> announceItems) {
        this.listAnnounceItemList = announceItems;
        if (listAnnounceItemList.isEmpty()) {
            viewannounceSpace.setVisibility(View.GONE);
            viewAnnounce.setVisibility(View.GONE);
        } else {
            if (listAnnounceItemList.size() == 1) {
                imgArrowDown.setVisibility(View.GONE);
            }

            // ListView に adapter を設定
            ChatAnnounceAdapter listAnnounceAdapter =
                    new ChatAnnounceAdapter(getContext(), listAnnounceItemList);
            listAnnounce.setAdapter(listAnnounceAdapter);
            listAnnounce.setOnItemClickListener((adapterView, view, i, l) -> {
                // The row id, narrowed to int, is matched against chat sequence numbers in
                // moveSelectChat.
                moveSelectChat((int) l);
            });

            // 最新のアナウンス用のView設定
            ((TextView) viewAnnounce.findViewById(R.id.txtMessage)).setText(listAnnounceItemList.get(0).getText());
            ((TextView) viewAnnounce.findViewById(R.id.txtFromUserName)).setText(listAnnounceItemList.get(0).getUserName());

            // The banner always shows item 0 and jumps to that item's chat.
            viewAnnounce.setOnClickListener(v -> moveSelectChat(listAnnounceItemList.get(0).getSeqNo()));
        }
    }

    public void navigateToMap(Double latitude, Double longitude) {
        hideKeyBoard();
        // The recipient and location are cleared before leaving, so they do not carry over to the
        // next chat session.
        clearChatType();

        // 位置情報が指定されている場合、地図表示して欲しい位置をセットする
        if (latitude != null && longitude != null) {
            MapFragment.DisplayLocationRequest req = new MapFragment.DisplayLocationRequest();
            req.requestLatLng = new LatLng(latitude, longitude);
            req.isChatLocation = true;
            // Left as a sticky object for the map to pick up, marked as a chat location.
            globalProperties().setObjectSticky(req);
        }

        clearInputChatMessage();

        // 地図から表示されているなら戻るボタンで親に戻る
        if (isFromMapView) {
            ((ChatMessageDialogFragment) this.getParentFragment()).getDialog().onBackPressed();
        } else {
            // Before this screen is replaced by the event map, the chat images still missing for
            // the event are requested.
            sImage.fetchMissingImage(ImageType.CHAT, eventId);
            // The supplier builds the map fragment only when the navigation activity handles the
            // event, using EVENT mode and this eventId.
            eventBus.post(new MainNavigationActivity.NavigationFragmentEvent(
                    () -> {
                        MapFragment.MapFragmentArguments request = new MapFragment.MapFragmentArguments();
                        request.setMode(MapFragment.MapMode.EVENT);
                        request.setEventId(this.eventId);
                        return MapFragment.newInstance(request);
                    })
            );
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each granted permission continues the action that asked for it: storage opens image
        // selection, and camera opens the capture intent.
        if (DcPermissions.Permission.STORAGE_RW.isGranted(getContext(), requestCode, grantResults)) {
            inputView.showImageSelectSelectionDialog();
        }

        // カメラから画像添付使う場合
        if (DcPermissions.Permission.CAMERA.isGranted(getContext(), requestCode, grantResults)) {
            inputView.showCameraIntent();
        }
    }

    /**
     * Example: if the adapter holds 10 rows and chats holds 12 without auto-scroll, a new-message
     * toast appears. An adapter with 0 rows counts as the first display and scrolls to the newest
     * chat. Any change in count triggers the toast, including a shrink.
     */
    public void refreshChatMessages(List<Chat> chats, boolean isAutoScroll) {
        boolean isNotifyNewMessage = messageAdapter.getCount() != chats.size();
        boolean firstDisplay = messageAdapter.getCount() == 0;

        messageAdapter.clear();
        messageAdapter.addAll(chats);
        messageAdapter.notifyDataSetChanged();

        // 自動スクロールしない場合は新着メッセージをお知らせ
        if (isNotifyNewMessage && !isAutoScroll) {
            DcViews.showToast(appContext(), getString(R.string.message_new_chat));
        }

        // 初回表示時は一番新しいチャットへスクロールする
        if (firstDisplay) {
            scrollEnd();
        }
    }

    /**
     * Called from onStop, when the drawer opens, and from navigateToMap. After asking the input
     * method to hide, it blocks the calling thread for 100 ms; an interrupt only ends the wait
     * early.
     */
    public void hideKeyBoard() {
        inputMethodManager.hideSoftInputFromWindow(inputView.getEditText().getWindowToken(), 0);
        try {
            // キーボードを閉じた後0.1秒待つ
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }
    }

    public void clearInputChatMessage() {
        inputView.getEditText().setText("");
        clearChatType();
    }

    /**
     * Resets both recipient fields and redraws the label, which hides it because the text is now
     * empty.
     */
    public void clearChatType() {
        locationTapMap = null;
        targetUserId = null;

        initChatTypeLabel();
    }

    public void setEnableBtnSend(boolean enable) {
        inputView.getMessageCommitButton().setEnabled(enable);
    }


    /**
     * Posting to the list defers the selection until after pending work queued on the list, such
     * as a layout following a data change.
     */
    public void scrollEnd() {
        // 一番新しいチャットへスクロール
        lvChatMessage.post(() -> lvChatMessage.setSelection(chatList.size() - 1));
    }

    public void setInputChatMessage(String message) {
        inputView.getEditText().setText(message);
    }

    /**
     * Example: existing text "abc" plus "def" gives "abc", a newline, then "def". An empty field
     * still gets a leading newline.
     */
    public void addInputChatMessage(String message) {
        setInputChatMessage(inputView.getEditText().getText().append("\n").append(message).toString());
    }

    public void showProgressBar() {
        DcViews.setVisibility(progressBar, true);
    }

    public void hideProgressBar() {
        DcViews.setVisibility(progressBar, false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Three request codes are handled: speech results append text, gallery picks and camera
        // shots each send images only after a confirmation dialog.
        MessageInputView inputView = this.inputView;
        if (requestCode == MessageInputView.REQ_CODE_SPEECH && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {

                List<String> recResults = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // Only the first recognition result is appended, after any text already typed.
                if (recResults.size() > 0) {
                    inputView.getEditText().getText().append(recResults.get(0));
                }
            }
        } else if (requestCode == MessageInputView.REQ_CODE_GALLERY && resultCode == Activity.RESULT_OK) {

            // アルバムからの画像選択時のコールバック処理
            final List<Uri> uri = Matisse.obtainResult(data);
            // Alias so the lambdas below, which run later and partly on a background thread, can
            // reach this fragment.
            final ChatMessageFragment parent = this;
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.title_confirm))
                    .setMessage(R.string.message_confirm_send_image)
                    .setPositiveButton(getString(R.string.text_send), (dialog, which) -> {
                        dialog.dismiss();
                        showProgressBar();

                        final Context context = getContext();
                        // Recipient and location are captured before the background work starts.
                        // sendChatImage posts clearChatType after each image, so reading the
                        // fields during the loop could drop them for later images in the same
                        // batch.
                        final Integer targetUserId = parent.targetUserId;
                        final LatLng locationTapMap = parent.locationTapMap;

                        // ファイルの読み込みに成功したら、選択された添付ファイル名も合わせて送信
                        DcAsyncs.executeAsync(() -> {
                            // The images are processed one after another on a single background
                            // task.
                            for (Uri u : uri) {
                                File file;
                                Logger.d(u);
                                try {
                                    // Copies the picked content into a temporary file, which
                                    // sendChatImage deletes after sending.
                                    file = DcFiles.newTempFile(context, u);
                                } catch (IOException e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);

                                    // UIスレッドの処理へ
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        parent.hideProgressBar();
                                        DcViews.showToast(parent.getContext(), "ファイルの送信に失敗しました。");
                                    });
                                    // The return ends the whole batch. Images already sent stay
                                    // sent, and the remaining ones are skipped.
                                    return;
                                }
                                parent.sendChatImage(file, DcFiles.getFileName(context, u), targetUserId, locationTapMap);
                            }
                        });
                    })
                    .setNegativeButton(getString(R.string.text_cancel), (dialog, which) -> {
                    })
                    .show();
        } else if (requestCode == MessageInputView.REQ_CODE_CAMERA) { // カメラからの画像アップロード時のコールバック処理
            // Read for every result code, because a cancelled capture still needs its file
            // deleted.
            final File cameraImageFile = inputView.getCameraImageFile();

            if (resultCode == Activity.RESULT_OK) {

                // 取得したファイルが正しいのか確認し、保存に成功したらダイアログ表示へ
                if (cameraImageFile == null || !cameraImageFile.exists() || cameraImageFile.length() == 0) {
                    DcViews.showToast(getContext(), "画像ファイルの保存に失敗しました。");
                    return;
                }

                // 共有領域にファイルを保存
                try {
                    // A JPEG copy at quality 100, decoded from the capture, is saved through
                    // DcFiles with the camera prefix. The capture file itself is what gets sent
                    // and then deleted.
                    DcFiles.saveImageFile(getContext(), Constants.PREFIX_IMG_FILE_CAMERA, (outputStream) -> {
                        BitmapFactory.decodeFile(cameraImageFile.getAbsolutePath())
                                .compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    });
                } catch (IOException e) {
                    DcViews.showToast(getContext(), "画像ファイルの保存に失敗しました。");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }

                final ChatMessageFragment parent = this;
                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.title_confirm))
                        .setMessage(R.string.message_confirm_send_image)
                        .setPositiveButton(getString(R.string.text_send), (dialog, which) -> {

                            dialog.dismiss();
                            showProgressBar();

                            // Captured before the background send, for the same reason as in the
                            // gallery branch.
                            final Integer targetUserId = parent.targetUserId;
                            final LatLng locationTapMap = parent.locationTapMap;

                            DcAsyncs.executeAsync(() -> {
                                // Sent under the capture file's own name; sendChatImage removes
                                // the file afterwards.
                                parent.sendChatImage(cameraImageFile, cameraImageFile.getName(), targetUserId, locationTapMap);
                            });
                        })
                        .setNegativeButton(getString(R.string.text_cancel), (dialog, which) -> {
                        })
                        .show();
            } else {
                // 撮影がキャンセルされた場合、ファイルを削除
                if (cameraImageFile != null && cameraImageFile.exists()) {
                    // A cancelled capture leaves its file behind, so it is deleted here.
                    cameraImageFile.delete();
                }
            }
        }
    }

    /**
     * Binds the announcement views and wires the open and close controls. The list slides in with
     * inTop and out with outTop, and the banner is swapped with it.
     */
    private void createAnnounce(View view) {

        viewAnnounceList = view.findViewById(R.id.view_announce_list);
        viewAnnounce = view.findViewById(R.id.view_announce);
        listAnnounce = (ListView) view.findViewById(R.id.list_announce);
        viewannounceSpace = view.findViewById(R.id.view_announce_space);

        imgArrowDown = (ImageView) view.findViewById(R.id.img_arrow_down);

        // 上から下にでてくるアニメーション
        final Animation inTop = AnimationUtils.loadAnimation(getContext(), R.anim.in_top);
        // When the slide-in ends, the banner is hidden, so only the list shows while it is open.
        inTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewAnnounce.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // 下から上に消えるアニメーション
        outTop = AnimationUtils.loadAnimation(getContext(), R.anim.out_top);
        // The banner comes back as the list starts sliding out. When the slide ends, the list
        // scrolls back to its first item for the next opening.
        outTop.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                viewAnnounce.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                listAnnounce.setSelection(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // アナウンス一覧・アナウンス 開く
        view.findViewById(R.id.view_announce_open).setOnClickListener(v -> {
            // Sizes the list before showing it, so it fits in half the fragment's height in whole
            // rows.
            if (viewAnnounceList.getVisibility() == View.GONE) {
                int announceCount = listAnnounceItemList.size();
                float itemHeight = DcViews.convertDp2Px(45, getContext());
                float dividerHeight = DcViews.convertDp2Px(1, getContext());

                // リスト長がビューの高さの半分未満なら全要素を表示
                float totalHeight = itemHeight * announceCount + dividerHeight * (announceCount - 1);
                // Integer division happens before the float conversion, so a 1001 px view gives
                // 500.
                float viewHeight = view.getHeight() / 2;
                if (totalHeight >= viewHeight) {
                    int maxDisplayableElements = (int) (viewHeight / itemHeight);
                    ViewGroup.LayoutParams params = listAnnounce.getLayoutParams();
                    params.height = (int) Math.ceil(itemHeight * maxDisplayableElements + dividerHeight * (maxDisplayableElements - 1));
                    listAnnounce.setLayoutParams(params);
                } else {
                    ViewGroup.LayoutParams params = listAnnounce.getLayoutParams();
                    params.height = ((int) Math.ceil(totalHeight)) + 5;
                    listAnnounce.setLayoutParams(params);
                }
                viewAnnounceList.startAnimation(inTop);
                viewAnnounceList.setVisibility(View.VISIBLE);
            }
        });

        // アナウンス一覧 閉じる
        view.findViewById(R.id.view_announce_close).setOnClickListener(v -> {
            if (viewAnnounceList.getVisibility() == View.VISIBLE) {
                viewAnnounceList.startAnimation(outTop);
                viewAnnounceList.setVisibility(View.GONE);
            }
        });
    }

    // アナウンス選択時に移動したチャット
    private Chat selectedAnnounceChat = null;

    /**
     * アナウンス選択時に該当チャットへ移動する
     */
    private void moveSelectChat(int id) {
        // Takes the first chat whose sequence number equals id. With no match the list stays put,
        // but an open announcement list still closes.
        Stream.of(chatList).filter(c -> {
            return c.getSeqNo() == id;
        }).findFirst().ifPresent(c -> {
            // 進行中のスクロールを止める
            lvChatMessage.smoothScrollBy(0, 0);
            lvChatMessage.setSelection(chatList.indexOf(c));
            // Remembered so onScroll can play the highlight once this row becomes visible.
            selectedAnnounceChat = c;
        });
        if (viewAnnounceList.getVisibility() == View.VISIBLE) {
            viewAnnounceList.startAnimation(outTop);
            viewAnnounceList.setVisibility(View.GONE);
        }
    }

    /**
     * ListViewから指定Itemに対応するViewを取得する
     */
    private View getView(AbsListView listView, Object item) {
        // Maps each on-screen child back to its adapter item by adding the first visible position.
        // Example: first 10 and child 3 give item 13. Returns null when the item is not among the
        // visible children.
        final int first = listView.getFirstVisiblePosition();
        final int count = listView.getChildCount();
        final ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            throw new NullPointerException("ListAdapter is not set.");
        }
        for (int position = 0; position < count; position++) {
            final Object visibleItem = adapter.getItem(first + position);
            if (visibleItem.equals(item)) {
                return listView.getChildAt(position);
            }
        }
        return null;
    }

    public String getMemberName(int userId) {
        Member member = sMember.getMember(userId);
        return (member != null) ? member.getUserName() : Constants.UNKNOWN_USER_NAME;
    }

    // 画面初期表示時にチャットメッセージ読み込み
    public void loadChatMessages(int eventId) {
        // Chats and announcements are both read from the use case on the calling thread; the chat
        // list is set up first, creating the adapter.
        initializeChatListView(useCase.getChatMessages(eventId));
        initializeChatAnnounceListView(useCase.getAnnounceList(eventId));
    }

    /**
     * Its callers run it inside DcAsyncs.executeAsync, so every view change is posted to the main
     * looper. The static counter is raised before any work, so onSendMessage can hide the progress
     * bar only when the last outstanding image reports back.
     */
    public void sendChatImage(File imageFile, String imageFileName, Integer targetUserId, LatLng locationTapMap) {
        // メインスレッドで実行
        new Handler(Looper.getMainLooper()).post(() -> {
            showProgressBar();
        });
        try {
            COUNT_SENDING_IMAGE.incrementAndGet();
            // Pipeline: read the bytes, decode them, rotate by the file's orientation, resize,
            // then re-encode as JPEG.
            byte[] fileData = Files.toByteArray(imageFile);
            Bitmap bitmap = BitmapFactory.decodeByteArray(fileData, 0, fileData.length);
            bitmap = DcImages.rotateImageConsiderOrientation(bitmap, imageFile.getAbsolutePath());
            bitmap = DcImages.resizeImage(bitmap);
            byte[] bytes = DcImages.toJpegByteArray(bitmap);
            jp.ne.torletor.roller.api.message.chat.ChatImage image =
                    new jp.ne.torletor.roller.api.message.chat.ChatImage();

            image.setData(bytes);
            // The path carries the display name passed in, not the temporary file's path.
            image.setPath(imageFileName);

            useCase.sendChatImage(eventId, image, targetUserId, locationTapMap);
        } catch (Exception e) {
            // Any failure in reading, decoding or the use-case call undoes this image's count and
            // hides the progress bar.
            Logger.e(e, "send chat image");
            COUNT_SENDING_IMAGE.decrementAndGet();
            new Handler(Looper.getMainLooper()).post(() -> hideProgressBar());
        }
        // The file is deleted whether or not the send succeeded.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        // Recipient and location are cleared after each image, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> clearChatType());
    }

    /**
     * Rejects lengths at or above Constants.INPUT_MESSAGE_MAX_LENGTH. For example, with a limit of
     * 500, a 500-character message is refused and a 499-character one passes. On refusal the send
     * button, disabled by the commit tap, is enabled again; otherwise onSendMessage re-enables it.
     */
    public void sendChatMessage(String message, Integer targetUserId, LatLng locationTapMap) {

        // 500文字以上は弾く
        if (message.length() >= Constants.INPUT_MESSAGE_MAX_LENGTH) {
            DcViews.showToast(getContext(), "500文字以下で入力してください。");
            setEnableBtnSend(true);
            return;
        }

        useCase.sendChatMessage(eventId, message, targetUserId, locationTapMap);
    }


    public void showMapView() {
        navigateToMap(null, null);
    }

    public void showMapView(double latitude, double longitude) {
        navigateToMap(latitude, longitude);
    }

    // チャットメッセージの定期更新を開始する
    public void registerChatMessageUpdatingHandler() {
        // Starts periodic updates for the current eventId. It runs from both onViewCreated and
        // onResume, and the use case decides how a repeated start behaves.
        useCase.startUpdatingChatMessage(eventId);
    }

    public void unregisterChatMessageUpdatingHandler() {
        // Called only from onDestroyView.
        useCase.stopUpdatingChatMessage();
    }


    // region Bus Callback

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSendMessage(SendChatApiEvent event) {
        // エラー時はプログレスを隠し送信ボタンを有効に戻す
        if (!isValidApiEvent(event)) {
            // A failed image send is no longer in flight either.
            if (event.getReqImage() != null) COUNT_SENDING_IMAGE.decrementAndGet();
            // The send failed, so the button is enabled again and the progress bar hidden, leaving
            // the typed text for another try.
            hideProgressBar();
            setEnableBtnSend(true);
            return;
        }

        // An event whose request carries an image is an image send; any other is a text send.
        boolean isImageContained = (event.getReqImage() != null);

        // Example: with two images in flight the counter is 2. The first success leaves 1 and
        // keeps the progress bar; the second leaves 0 and hides it.
        if(isImageContained && COUNT_SENDING_IMAGE.decrementAndGet() == 0){
            hideProgressBar();
        }
        // Text sends clear the typed message and the recipient. Image sends already cleared the
        // recipient in sendChatImage and keep any typed text.
        if(!(isImageContained)){
            // 画像送信以外ではこの処理必要
            clearInputChatMessage();
        }
        setEnableBtnSend(true);
    }


    /**
     * Runs on the main thread in posting order, so list updates and scrolling stay in sequence
     * with other bus events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onFetchMessages(GetChatListApiEvent event) {
        if (!isValidApiEvent(event)) {
            return;
        }

        // Only the first event request is read; its minimum sequence number marks where this fetch
        // started.
        EventChatRequest req = event.reqest.getEvents().get(0);
        int reqSeqNo = req.getMinSeqNo();
        // Example: minSeqNo 41 with a stored maximum of 40 returns without refreshing, while a
        // stored maximum of 45 goes on to refresh.
        if (reqSeqNo == (sChat.getMaxChatSeq(req.getEventId()) + 1)) {
            // 新規重複取得なら即抜ける
            return;
        }

        List<Chat> chats = useCase.getChatMessages(event.getEventId());
        // 取得したメッセージに自動スクロールが必要かどうか決定
        int myUserId = globalProperties().getAccount().getUserId();
        // Auto-scroll applies when every non-admin chat at or above reqSeqNo was sent by this
        // user. Example: new chats 41 and 42, both this user's, give true; one from another member
        // gives false. With no such chats, allMatch on the empty stream gives true.
        boolean isAutoScroll = Stream.of(chats).filter(c -> c.getSeqNo() >= reqSeqNo)
                .filter(c -> !c.isFromAdmin())
                .allMatch(c -> c.getFromUserId() == myUserId);
        refreshChatMessages(chats, isAutoScroll);

        // Auto-scroll jumps to the newest chat even after the first display, since
        // refreshChatMessages scrolls only when the list was empty.
        if (isAutoScroll) {
            scrollEnd();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestSetChatType(ChatFragmentArguments event) {
        // A recipient chosen in the user list leaves the screen where it is shown (list or map).
        event.fromMapView = isFromMapView;
        // setChatTypes also copies event.eventId into this fragment's eventId, together with any
        // non-null recipient or location.
        setChatTypes(event);
        // Redraws the label so the newly chosen recipient shows without waiting for onResume.
        initChatTypeLabel();
    }

    // endregion
}
