/*
 * Shows a Google map for one event or for the user's own records, drawing from locally stored data
 * and refreshing it from the server. onMapReady sets the camera, calls updateAllData to draw the
 * track, member markers and chat or memo markers, then applies any sticky DisplayLocationRequest
 * and starts syncing the user's own locations. In EVENT mode a loop repeats every 60 s:
 * chatMessageUpdater starts a chat fetch, and its ChatPagingCallback redraws the chats and posts
 * chatMessageUpdater again on handler, until onDestroyView nulls both. Most drawing methods return
 * early while googleMap is null, so late callbacks do nothing. Chat, memo and location-text
 * dialogs report back through onActivityResult, which redraws and shows the requested point;
 * member-list actions arrive as bus events while the fragment is resumed.
 */
package jp.ne.torletor.roller.content.map;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.common.collect.Lists;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.ApiCommunicationEvent;
import jp.ne.torletor.roller.api.PagingApiCallback;
import jp.ne.torletor.roller.api.RollerApiCallback;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.event.GetMemberLocationApiEvent;
import jp.ne.torletor.roller.api.message.base.BaseResMessage;
import jp.ne.torletor.roller.api.message.location.EventUserInfo;
import jp.ne.torletor.roller.api.message.location.GetLatestLocationReqMessage;
import jp.ne.torletor.roller.api.message.location.GetLatestLocationResMessage;
import jp.ne.torletor.roller.api.message.location.LocationTextInfo;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageDialogFragment;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.location.LocationTextDialogFragment;
import jp.ne.torletor.roller.content.location.LocationTextFragment;
import jp.ne.torletor.roller.content.memo.MemoDialogFragment;
import jp.ne.torletor.roller.content.memo.MemoFragment;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.EventUserLocation;
import jp.ne.torletor.roller.db.entity.ImageData;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.Memo;
import jp.ne.torletor.roller.db.entity.UserLocation;
import jp.ne.torletor.roller.db.type.ImageType;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.IImageService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.service.interfaces.IMemoService;
import jp.ne.torletor.roller.utility.DcColors;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.UserListDialogFragment;
import jp.ne.torletor.roller.widget.UserListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地図画面.
 * <p>
 * EVENT モード: イベントのメンバーの最新位置（メンバー色の丸アイコン）、自分の軌跡、位置付きチャットを表示し、
 * チャットを 60 秒ごとに更新する。PERSONAL モード: 自分の軌跡と位置付きメモを表示する。
 * 日付の絞り込み (GlobalProperties の FilterConditions) に入るものだけを描く。
 * チャット・メモ・滞在エリア・メンバー一覧はこの画面を target にしたダイアログで開き、戻ってきたら
 * 要求された地点 (DisplayLocationRequest) へカメラを動かす。
 */
public class MapFragment extends BaseFragment implements OnMapReadyCallback {

    // このフラグメントを target にして開くダイアログの requestCode
    static final int REQUEST_CHAT = 1;
    static final int REQUEST_MEMO = 2;
    static final int REQUEST_LOCATION_TEXT = 3;
    /**
     * onActivityResult does not handle this code; it takes the early return, so the member list
     * dialog reaches this screen only through the bus handlers at the end.
     */
    static final int REQUEST_USER_LIST = 4;

    // 初期表示のズーム
    private static final int DEFAULT_ZOOM = 15;
    // 要求された地点を表示する時のズーム（MyLocationsPagingCallback と同じ）
    private static final int REQUEST_LOCATION_ZOOM = 18;

    // 地点を示す円: 不透明度 100 (枠は CircleFadeOutListener で 250) から 0 まで 3 秒で消す
    private static final int CIRCLE_START_ALPHA = 100;
    /**
     * Over these 3000 ms the animated int goes from CIRCLE_START_ALPHA down to 0, and each frame's
     * value is used directly as the fill alpha.
     */
    private static final long CIRCLE_FADE_DURATION = 3000L;
    // 滞在エリアの半径が無い時の円の半径 (m)
    private static final double CIRCLE_DEFAULT_RADIUS = 30d;
    /**
     * Only the red, green and blue parts of this color are used; fadeOutCircle and
     * CircleFadeOutListener supply the alpha.
     */
    private static final int CIRCLE_COLOR = Color.rgb(0x21, 0x96, 0xF3);

    // 軌跡の線の太さ (px)
    private static final float TRACK_WIDTH = 8f;

    @Inject
    RollerEventBus eventBus;

    @Inject
    IEventService sEvent;

    @Inject
    IMemberService sMember;

    @Inject
    IChatService sChat;

    @Inject
    IMemoService sMemo;

    @Inject
    RollerApiService apiService;

    @Inject
    ILocationService sLocation;

    /**
     * Source of the direction arrow bitmaps and of the per-color circle icons used for member,
     * chat and memo markers.
     */
    @Inject
    IImageService sImage;

    // 表示モードと対象イベント（PERSONAL では -999 = イベント指定なし）
    private MapMode mode = MapMode.PERSONAL;
    /**
     * Passed to every event-scoped service call; stays NOTHING_EVENT_ID unless the sticky
     * arguments set another id.
     */
    private int eventId = Event.NOTHING_EVENT_ID;

    // 地図（準備ができるまで、また画面破棄後は null）
    GoogleMap googleMap;

    // チャット定期更新（ChatPagingCallback が 60 秒後に投げ直す）; 画面破棄で null にして止める
    Handler handler;
    /**
     * Set only in EVENT mode, so in PERSONAL mode ChatPagingCallback never schedules anything.
     */
    Runnable chatMessageUpdater;

    // 過去の自分の位置情報ロード中の表示
    View locationLoading;

    // 画面生成時に自分の位置情報が端末に 1 件も無かったか（MyLocationsPagingCallback がロード完了時に見る）
    boolean isNothingLocationOnCreate = false;

    // 自分の位置情報（seqNo 昇順: 最後が最新）
    List<UserLocation> myLocations = Lists.newArrayList();

    // 地図上の描画物
    private final List<Marker> memberMarkers = Lists.newArrayList();
    /**
     * Holds chat markers in EVENT mode or memo markers in PERSONAL mode; each marker's tag is the
     * Chat or Memo, which onMarkerClick reads to open the right entry.
     */
    private final List<Marker> locatableMarkers = Lists.newArrayList();
    /**
     * Replaced on every drawMyLocations call; onLocationChanged appends live GPS points to
     * whichever polyline is current.
     */
    private Polyline myTrack;
    private final List<Marker> arrowMarkers = Lists.newArrayList();

    // 地図をタップして選んだ地点（次に開くチャット・メモに付ける）
    private LatLng tappedLatLng;
    /**
     * Visible pin for tappedLatLng; takeTappedLocation clears both together, so at most one tapped
     * point exists.
     */
    private Marker tappedMarker;

    public static MapFragment newInstance(MapFragmentArguments arguments) {
        // 引数は sticky で渡す（onCreate で受け取る）
        RollerApplication.get().globalProperties().setObjectSticky(arguments);
        return new MapFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Optional<MapFragmentArguments> arguments = globalProperties().getStickyObject(MapFragmentArguments.class);
        if (arguments.isPresent()) {
            mode = arguments.get().getMode();
            eventId = arguments.get().getEventId();
        }

        // Recorded before any sync starts; when true, MyLocationsPagingCallback redraws and moves
        // the camera once the first download finishes.
        isNothingLocationOnCreate = sLocation.getLocationMaxSeq(myUserId()) == 0;

        // In EVENT mode the title stays unchanged if the event is not stored locally.
        if (mode == MapMode.EVENT) {
            Event event = sEvent.getEvent(eventId);
            if (event != null) {
                getActivity().setTitle(event.getName());
            }
        } else {
            getActivity().setTitle(R.string.map_title_personal);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);

        locationLoading = view.findViewById(R.id.locationLoading);

        View btnChat = view.findViewById(R.id.btnChat);
        View btnUserList = view.findViewById(R.id.btnUserList);
        // Both buttons open the dialog with no preselected entry, but still attach any point
        // tapped on the map, because the open methods call takeTappedLocation.
        btnChat.setOnClickListener(v -> openChatDialog(null, null));
        view.findViewById(R.id.btnMemo).setOnClickListener(v -> openMemoDialog(null));
        view.findViewById(R.id.btnLocationText).setOnClickListener(v -> openLocationTextDialog());
        btnUserList.setOnClickListener(v -> openUserListDialog());

        // チャットとメンバー一覧はイベントの地図だけ
        DcViews.setVisibility(btnChat, mode == MapMode.EVENT);
        DcViews.setVisibility(btnUserList, mode == MapMode.EVENT);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Main-thread handler created per view; it runs the delayed chat refresh and is nulled in
        // onDestroyView to end the loop.
        handler = new Handler(Looper.getMainLooper());

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The map lives in a child fragment; getMapAsync calls onMapReady later, so googleMap is
        // null until then.
        getChildFragmentManager().beginTransaction().replace(R.id.mapContainer, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // 地図の準備より先に画面が破棄された
        if (getView() == null) {
            return;
        }
        googleMap = map;
        googleMap.setOnMarkerClickListener(this::onMarkerClick);
        googleMap.setOnMapClickListener(this::onMapClick);

        // Order matters: initCamera sets the starting view, then showRequestedLocation may
        // override it with a requested point. The location sync can later move the camera again,
        // when this screen started with no stored locations.
        initCamera();
        updateAllData();
        showRequestedLocation();

        // 自分の位置情報をサーバと同期（完了で MyLocationsPagingCallback が再描画・カメラ移動）
        sLocation.fetchPagingMyLocations(new MyLocationsPagingCallback(this));

        if (mode == MapMode.EVENT) {
            // Member positions are fetched once immediately; chatMessageUpdater repeats this fetch
            // on each cycle.
            fetchLatestLocations();

            // 定期更新: メンバーの最新位置、メンバー色の画像、メンバー・チャット（user/diff, chat/...）
            chatMessageUpdater = () -> {
                fetchLatestLocations();
                sImage.fetchMissingImage(ImageType.CHAT, eventId);
                sChat.fetchChatMessages(eventId, new ChatPagingCallback(this, handler));
            };
            // 最初のチャット取得が終わったら ChatPagingCallback が表示と定期更新を始める
            sChat.fetchPaging(eventId, new ChatPagingCallback(this, handler));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so bus events posted while paused are not
        // received.
        eventBus.registerIfAbsent(this);
    }

    @Override
    public void onPause() {
        eventBus.unregisterIfPresent(this);
        // 次に地図を開く時のためにカメラを覚えておく
        if (googleMap != null) {
            // initCamera reads this position the next time a map opens: its zoom is used, and the
            // whole position when no current location is known.
            globalProperties().setCameraPosition(googleMap.getCameraPosition());
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // 定期更新を止める（ChatPagingCallback は handler / chatMessageUpdater が無ければ次を登録しない）
        if (handler != null && chatMessageUpdater != null) {
            handler.removeCallbacks(chatMessageUpdater);
        }
        chatMessageUpdater = null;
        handler = null;
        googleMap = null;
        isNothingLocationOnCreate = false;
        memberMarkers.clear();
        locatableMarkers.clear();
        myTrack = null;
        arrowMarkers.clear();
        tappedMarker = null;
        super.onDestroyView();
    }

    /**
     * ダイアログ（チャット・メモ・滞在エリア）の戻る。チャットとメモのダイアログは隠れただけなので閉じ、
     * ダイアログでの投稿を描き直し、要求された地点があればそこを表示する。
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For chat and memo, the dialog is dismissed first. For REQUEST_LOCATION_TEXT nothing is
        // dismissed, and it falls through to the redraw. Any other code returns here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CHAT) {
            dismissDialog(ChatMessageDialogFragment.TAG);
        } else if (requestCode == REQUEST_MEMO) {
            dismissDialog(MemoDialogFragment.TAG);
        } else if (requestCode != REQUEST_LOCATION_TEXT) {
            return;
        }

        if (googleMap == null) {
            return;
        }
        // Redraws so that posts made in the dialog appear, then reads the sticky
        // DisplayLocationRequest that the dialog may have left.
        updateAllData();
        showRequestedLocation();
    }

    boolean existsHandler() {
        return handler != null;
    }

    boolean existsChatMessageUpdater() {
        return chatMessageUpdater != null;
    }

    void moveCamera(LatLng latLng, int zoom) {
        // Assumes googleMap is non-null; callers check this first or run after onMapReady.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 端末に保存済みのデータで地図上の全てを描き直す.
     */
    void updateAllData() {
        if (googleMap == null) {
            return;
        }
        drawMyLocations();
        if (mode == MapMode.EVENT) {
            drawMembers();
            // Only this EVENT branch redraws members and chats; PERSONAL mode shows memos in the
            // same locatableMarkers list.
            loadChatMessages();
        } else {
            drawMemos();
        }
    }

    /**
     * 位置付きチャットをマーカーで表示する（送信者の色の丸アイコン、管理者は管理者色）.
     */
    void loadChatMessages() {
        if (googleMap == null) {
            return;
        }
        // Also called by ChatPagingCallback after every chat sync, so old chat markers are removed
        // before the full set is redrawn.
        removeMarkers(locatableMarkers);
        for (Chat chat : sChat.getChatMessages(eventId)) {
            if (!chat.hasLocation() || !isInFilter(chat.getPostedDate())) {
                continue;
            }
            // Chats without a location, or outside the date filter, are skipped. Admin chats use
            // ADMIN_CHAT_COLOR. A sender not found locally gives a null color, which circleIcon
            // turns into the default marker.
            String color = Constants.ADMIN_CHAT_COLOR;
            if (!chat.isFromAdmin()) {
                Member sender = sMember.getMember(eventId, chat.getFromUserId());
                color = sender != null ? sender.getColor() : null;
            }
            addLocatableMarker(chat, new LatLng(chat.getPostedLatitude(), chat.getPostedLongitude()), chat.getMessage(), color);
        }
    }

    // region draw

    /**
     * カメラ: 現在地（イベントを開いた時はイベントの初期位置、GPS があれば最新の位置）を、前回地図を離れた時の
     * ズームで表示する。現在地が無ければ前回のカメラ、それも無ければ東京駅。
     */
    private void initCamera() {
        // Three cases. If a current location exists, it is shown at the saved zoom, or at 15 with
        // no saved camera; for example, saved zoom 12 gives the current location at zoom 12. With
        // no current location but a saved camera, the saved camera is restored exactly. With
        // neither, Tokyo is shown at zoom 15.
        CameraPosition saved = globalProperties().getCameraPosition();
        LatLng current = globalProperties().getCurrentLocation();
        if (current == null && saved != null) {
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(saved));
            return;
        }
        LatLng target = current != null ? current : Constants.LOCATION_TOKYO;
        float zoom = saved != null ? saved.zoom : DEFAULT_ZOOM;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom));
    }

    /**
     * 自分の軌跡（EVENT はそのイベントで共有した分、PERSONAL は全部）.
     */
    private void drawMyLocations() {
        // LocationService.getUserLocations takes (userId, eventId); -999 = every location of the user
        myLocations = Stream.of(sLocation.getUserLocations(myUserId(), eventId))
                .filter(location -> location != null)
                .sorted(ComparatorCompat.comparing(UserLocation::getSeqNo))
                .toList();

        // myLocations keeps every non-null row sorted by seqNo regardless of the date filter, and
        // MyLocationsPagingCallback takes its last element as the latest point. Only rows inside
        // the filter become polyline points.
        List<LatLng> points = Stream.of(myLocations)
                .filter(location -> isInFilter(location.getRecordDate()))
                .map(location -> new LatLng(location.getLatitude(), location.getLongitude()))
                .toList();

        // The previous polyline is removed so repeated redraws do not stack tracks.
        if (myTrack != null) {
            myTrack.remove();
        }
        myTrack = googleMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .color(DcColors.StringToInt(globalProperties().getAccount().getColor()))
                .width(TRACK_WIDTH));

        // 移動方向の矢印（方向の無い点、画像の無い方向には描かない）
        removeMarkers(arrowMarkers);
        // An azimuth with no bitmap in this map gives a null lookup, so that point gets no arrow.
        // The 0.5, 0.5 anchor centers each arrow on its point.
        Map<Constants.Azimuth, Bitmap> arrows = sImage.getArrowBitmaps();
        for (UserLocation location : myLocations) {
            Bitmap arrow = arrows.get(location.getAzimuth());
            if (arrow == null || !isInFilter(location.getRecordDate())) {
                continue;
            }
            arrowMarkers.add(googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .icon(BitmapDescriptorFactory.fromBitmap(arrow))
                    .anchor(0.5f, 0.5f)));
        }
    }

    /**
     * メンバーの最新位置（メンバー色の丸アイコン）.
     */
    private void drawMembers() {
        if (googleMap == null) {
            return;
        }
        // Old markers are cleared before the hide check, so an event that hides users shows no
        // member markers at all.
        removeMarkers(memberMarkers);
        // 利用者を隠すイベントでは他のメンバーを描かない
        Event event = sEvent.getEvent(eventId);
        // Boolean.TRUE.equals treats a null flag as not hidden.
        if (event != null && Boolean.TRUE.equals(event.getIsHideUser())) {
            return;
        }
        for (UserLocation location : sLocation.getEventUsersLatestLocation(eventId)) {
            if (!isInFilter(location.getRecordDate())) {
                continue;
            }
            Member member = sMember.getMember(eventId, location.getUserId());
            // Locations whose user is not a stored member of this event are skipped.
            if (member == null) {
                continue;
            }
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .title(member.getUserName())
                    .icon(circleIcon(member.getColor())));
            // A Member tag is neither Chat nor Memo, so onMarkerClick returns false for it and the
            // map's default marker click handling applies.
            marker.setTag(member);
            memberMarkers.add(marker);
        }
    }

    /**
     * 位置付きメモ（自分の色の丸アイコン）.
     */
    private void drawMemos() {
        // No googleMap check here; the only caller, updateAllData, has already checked.
        removeMarkers(locatableMarkers);
        String color = globalProperties().getAccount().getColor();
        for (Memo memo : sMemo.getUserMemos()) {
            if (!memo.hasLocation() || !isInFilter(memo.getPostedDate())) {
                continue;
            }
            addLocatableMarker(memo, new LatLng(memo.getPostedLatitude(), memo.getPostedLongitude()), memo.getMessage(), color);
        }
    }

    private void addLocatableMarker(Object tag, LatLng position, String title, String color) {
        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(position)
                .title(title)
                .icon(circleIcon(color)));
        // The tag is the Chat or Memo object, later read back by onMarkerClick.
        marker.setTag(tag);
        locatableMarkers.add(marker);
    }

    private void removeMarkers(List<Marker> markers) {
        // Each marker is removed from the map and the list is then emptied, so the list always
        // matches what is drawn.
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    /**
     * 色ごとの丸アイコン（image/chat/list で取得済みの ImageData）。まだ無い色は標準のマーカー.
     */
    private BitmapDescriptor circleIcon(String color) {
        // A null color or a color with no stored image gives the default marker, so an icon
        // downloaded later appears only on the next redraw.
        ImageData image = color != null ? sImage.getImageData(ImageType.CHAT, color) : null;
        Bitmap bitmap = image != null ? image.getImageDataAsBitmap() : null;
        return bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : BitmapDescriptorFactory.defaultMarker();
    }

    /**
     * 絞り込み条件の期間（両端を含む、無い端は制限なし）に入っているか.
     */
    private boolean isInFilter(Date date) {
        FilterConditions conditions = globalProperties().getMapObjectFilterConditions();
        // A null date always passes. Both ends are inclusive: with from 10:00 and to 18:00, a date
        // of exactly 10:00 is not before from, and exactly 18:00 is not after to, so both pass. A
        // null end imposes no limit.
        if (date == null) {
            return true;
        }
        if (conditions.filterFromDate != null && date.before(conditions.filterFromDate.getTime())) {
            return false;
        }
        return conditions.filterToDate == null || !date.after(conditions.filterToDate.getTime());
    }

    /**
     * sticky で渡された表示要求（チャット・メモ・滞在エリアから。滞在エリアは LocationTextInfo も付く）.
     */
    private void showRequestedLocation() {
        Optional<LocationTextInfo> locationText = globalProperties().getStickyObject(LocationTextInfo.class);
        Optional<DisplayLocationRequest> request = globalProperties().getStickyObject(DisplayLocationRequest.class);
        if (request.isEmpty()) {
            return;
        }
        // The radius comes from LocationTextInfo only when one is present; chat and memo requests
        // usually leave it null.
        Double radius = locationText.isPresent() ? locationText.get().getRadialDistance() : null;
        displayLocation(request.get(), radius);
    }

    /**
     * 要求された地点へカメラを動かす。チャット・メモ・滞在エリアの地点は円で示し、円は消えていく.
     */
    private void displayLocation(DisplayLocationRequest request, Double radius) {
        // Always zooms to 18. The circle is drawn only for isChatLocation, with the default radius
        // of 30 m when no radius is known.
        moveCamera(request.requestLatLng, REQUEST_LOCATION_ZOOM);
        if (request.isChatLocation) {
            fadeOutCircle(request.requestLatLng, radius != null ? radius : CIRCLE_DEFAULT_RADIUS);
        }
    }

    private void fadeOutCircle(LatLng center, double radius) {
        // The fill starts at alpha 100 and the stroke at 100 * 10 / 4 = 250, which match the
        // listener's first frame.
        Circle circle = googleMap.addCircle(new CircleOptions()
                .center(center)
                .radius(radius)
                .fillColor(Color.argb(CIRCLE_START_ALPHA, Color.red(CIRCLE_COLOR), Color.green(CIRCLE_COLOR), Color.blue(CIRCLE_COLOR)))
                .strokeColor(Color.argb(CIRCLE_START_ALPHA * 10 / 4, Color.red(CIRCLE_COLOR), Color.green(CIRCLE_COLOR), Color.blue(CIRCLE_COLOR)))
                .strokeWidth(4f));
        // CircleFadeOutListener は値をそのまま不透明度にし、ちょうど 0 で円を消す
        ValueAnimator animator = ValueAnimator.ofInt(CIRCLE_START_ALPHA, 0);
        animator.setDuration(CIRCLE_FADE_DURATION);
        animator.addUpdateListener(new CircleFadeOutListener(this, circle));
        animator.start();
    }

    // endregion

    // region user actions

    private boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        // A Chat tag opens the chat dialog at that message, and a Memo tag opens the memo dialog
        // at that memo. Returning true consumes the click; other tags return false.
        if (tag instanceof Chat) {
            openChatDialog(null, ((Chat) tag).getSeqNo());
            return true;
        }
        if (tag instanceof Memo) {
            openMemoDialog(((Memo) tag).getSeqNo());
            return true;
        }
        return false;
    }

    private void onMapClick(LatLng latLng) {
        // Only one tapped pin is kept: the previous pin is removed before the new one is added.
        if (tappedMarker != null) {
            tappedMarker.remove();
        }
        tappedLatLng = latLng;
        tappedMarker = googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .title(getString(R.string.map_tapped_location)));
    }

    /**
     * タップした地点を取り出して消す（チャット・メモに付けたら終わり）.
     */
    private LatLng takeTappedLocation() {
        // Returns null when nothing was tapped since the last take. Taking the point clears it, so
        // the next dialog gets no location unless the map is tapped again.
        LatLng location = tappedLatLng;
        tappedLatLng = null;
        if (tappedMarker != null) {
            tappedMarker.remove();
            tappedMarker = null;
        }
        return location;
    }

    private void openChatDialog(Integer targetUserId, Integer initDisplayChatSeq) {
        ChatMessageFragment.ChatFragmentArguments arguments = new ChatMessageFragment.ChatFragmentArguments();
        arguments.eventId = eventId;
        arguments.fromMapView = true;
        arguments.location = takeTappedLocation();
        // Null for a general chat; onChatViewOpenRequest passes a member id to open a chat
        // addressed to that member.
        arguments.targetUserId = targetUserId;
        arguments.initDisplayChatSeq = initDisplayChatSeq;
        // Shown with this fragment as target and REQUEST_CHAT, so the dialog's result reaches
        // onActivityResult.
        ChatMessageDialogFragment.newInstance(this, REQUEST_CHAT, arguments)
                .show(getParentFragmentManager(), ChatMessageDialogFragment.TAG);
    }

    private void openMemoDialog(Integer initDisplaySeq) {
        MemoFragment.MemoFragmentArguments arguments = new MemoFragment.MemoFragmentArguments();
        arguments.fromMapView = true;
        arguments.location = takeTappedLocation();
        arguments.initDisplaySeq = initDisplaySeq;
        MemoDialogFragment.newInstance(this, REQUEST_MEMO, arguments)
                .show(getParentFragmentManager(), MemoDialogFragment.TAG);
    }

    private void openLocationTextDialog() {
        LocationTextFragment.LocationTextFragmentArguments arguments = new LocationTextFragment.LocationTextFragmentArguments();
        arguments.eventId = eventId;
        // The dialog receives the map's current date filter, so it works within the same range.
        arguments.filterConditions = globalProperties().getMapObjectFilterConditions();
        LocationTextDialogFragment.newInstance(this, REQUEST_LOCATION_TEXT, arguments)
                .show(getParentFragmentManager(), LocationTextDialogFragment.TAG);
    }

    private void openUserListDialog() {
        UserListDialogFragment dialog = UserListDialogFragment.newInstance(
                new UserListFragment.UserListFragmentArguments(UserListFragment.UserItemType.MAP_INTERACTION, eventId));
        // The target fragment and request code are set directly here rather than through a
        // newInstance parameter.
        dialog.setTargetFragment(this, REQUEST_USER_LIST);
        dialog.show(getParentFragmentManager(), UserListDialogFragment.TAG);
    }

    private void dismissDialog(String tag) {
        Fragment dialog = getParentFragmentManager().findFragmentByTag(tag);
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismissAllowingStateLoss();
        }
    }

    // endregion

    // region api

    /**
     * イベントのメンバーの最新位置を取得する（location/latest/list）.
     */
    void fetchLatestLocations() {
        // Asks for the latest locations of a single event, authenticated with the stored account.
        EventUserInfo eventUserInfo = new EventUserInfo();
        eventUserInfo.setEventId(eventId);
        GetLatestLocationReqMessage request = new GetLatestLocationReqMessage();
        request.setAuthInfo(globalProperties().getAccount());
        request.getEvents().add(eventUserInfo);
        apiService.getUserLatestLocations(request).enqueue(new LatestLocationCallback());
    }

    /**
     * 取得したメンバーの最新位置を保存して描き直す。自分の位置は fetchPagingMyLocations で保存しているので除く
     * (updateMemberLatestLocation keeps the user's own rows and would add a second copy).
     */
    class LatestLocationCallback extends RollerApiCallback<GetLatestLocationResMessage> {
        @Override
        protected void onAction(ApiCommunicationEvent<GetLatestLocationResMessage> event) {
            // Invalid responses change nothing; the existing member markers stay.
            if (!isValidApiEvent(event)) {
                return;
            }
            int myUserId = myUserId();
            // The user's own rows are dropped before saving.
            List<EventUserLocation> locations = Stream.of(EventUserLocation.fromResMessages(event.getResponseBody()))
                    .filter(location -> location.getUserId() != myUserId)
                    .toList();
            sLocation.updateMemberLatestLocation(locations, false);
            // drawMembers checks googleMap, so a response that arrives after onDestroyView draws
            // nothing.
            drawMembers();
        }
    }

    static class ChatPagingCallback implements PagingApiCallback {
        /**
         * Holds the fragment and the handler that was current when the fetch started.
         */
        final MapFragment mapFragment;
        final Handler mainThread;

        ChatPagingCallback (MapFragment mapFragment, Handler mainThread) {
            this.mapFragment = mapFragment;
            this.mainThread = mainThread;
        }



        @Override
        public void onAllComplete() {
            // 一通りの反映が完了したのを待ってから定期処理を開始する
            if (mapFragment.existsHandler() && mapFragment.existsChatMessageUpdater()) {
                // Redrawing is posted through the captured handler, while the next cycle is
                // scheduled on the fragment's current handler field.
                mainThread.post(() -> {
                    mapFragment.loadChatMessages();
                });
                // Schedules the next cycle 60000 ms = 60 s later. Because the runnable builds a
                // new callback each time, the refresh repeats until onDestroyView.
                mapFragment.handler.postDelayed(mapFragment.chatMessageUpdater, 60000L);
            }
        }

        @Override
        public void onError(Integer minSeqNo, Integer maxSeqNo, ApiCommunicationEvent<? extends BaseResMessage> event) {
            // エラー発生時も次の定期処理は登録しておく
            if (mapFragment.existsHandler() && mapFragment.existsChatMessageUpdater()) {
                // After a failed fetch the loop still continues, just without redrawing chats.
                mapFragment.handler.postDelayed(mapFragment.chatMessageUpdater, 60000L);
            }
        }
    }

    static class MyLocationsPagingCallback implements PagingApiCallback {
        final MapFragment mapFragment;

        MyLocationsPagingCallback (MapFragment mapFragment) {
            this.mapFragment = mapFragment;
        }



        @Override
        public void onFetchedMaxSeq(int maxSeq) {
            // The loading view is shown only when nothing is stored locally and the server reports
            // data. For example, local max 0 and server max 120 shows it; a server max of 0 does
            // not.
            if (mapFragment.sLocation.getLocationMaxSeq(mapFragment.globalProperties().getAccount().getUserId()) == 0 && maxSeq != 0) {
                postMainThread(() -> DcViews.showViewWithScaleFadeAnimation(mapFragment.locationLoading));
            }
        }



        @Override
        public void onAllComplete() {
            postMainThread(() -> {
                DcViews.hideViewWithScaleFadeAnimation(mapFragment.locationLoading);

                // Runs only for the first completed sync after the screen was created with no
                // stored locations; the flag is reset below, so later syncs skip this block.
                if (mapFragment.isNothingLocationOnCreate) {

                    mapFragment.updateAllData();

                    // データが１件でも存在していたらトースト表示
                    if (!mapFragment.myLocations.isEmpty()) {
                        // The last element has the highest seqNo, since drawMyLocations sorted
                        // ascending; zoom 18 matches REQUEST_LOCATION_ZOOM.
                        UserLocation latestLocation = mapFragment.myLocations.get(mapFragment.myLocations.size() - 1);
                        mapFragment.moveCamera(new LatLng(latestLocation.getLatitude(), latestLocation.getLongitude()), 18);
                        DcViews.showToast(mapFragment.getContext(), "過去データのロードが完了しました");
                    }

                    mapFragment.isNothingLocationOnCreate = false;
                }
            });
        }

        @Override
        public void onError(Integer minSeqNo, Integer maxSeqNo, ApiCommunicationEvent<? extends BaseResMessage> event) {
            DcViews.hideViewWithScaleFadeAnimation(mapFragment.locationLoading);
        }

        @Override
        public void onErrorFetchMaxSeq(ApiCommunicationEvent<? extends BaseResMessage> event) {
            DcViews.hideViewWithScaleFadeAnimation(mapFragment.locationLoading);
        }
    }

    /**
     * Copies the circle's initial RGB values once, so only the alpha changes from frame to frame.
     */
    static class CircleFadeOutListener implements ValueAnimator.AnimatorUpdateListener {
        final MapFragment mapFragment;

        // 円オブジェクト
        final Circle circle;

        // 塗りつぶし色RGB
        int fillColor;
        int fillR;
        int fillG;
        int fillB;
        // 縁色RGB
        int stColor;
        int stR;
        int stG;
        int stB;

        CircleFadeOutListener (MapFragment mapFragment, Circle cir) {
            this.mapFragment = mapFragment;
            this.circle = cir;

            // 現在の円に設定されている色をそのまま引き継いで初期化する
            fillColor = circle.getFillColor();
            fillR = Color.red(fillColor);
            fillG = Color.green(fillColor);
            fillB = Color.blue(fillColor);
            stColor = circle.getStrokeColor();
            stR = Color.red(stColor);
            stG = Color.green(stColor);
            stB = Color.blue(stColor);
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int value = (int) animation.getAnimatedValue();

            circle.setFillColor(Color.argb(value, fillR, fillG, fillB));
            // 縁色は塗りつぶしより不透明度を高くする
            circle.setStrokeColor(Color.argb(value * 10 / 4, stR, stG, stB));

            // アニメーション終了時（もう透明になったので下のレイヤーにも描画プロセスを通さなくてよい）
            if (value == 0) {
                // 非表示にしてから削除する
                circle.setVisible(false);
                circle.remove();
            }
        }
    }

    private int myUserId() {
        // Read from the stored account on every call rather than cached.
        return globalProperties().getAccount().getUserId();
    }

    // endregion

    // region Bus Callback

    /**
     * 自分の位置情報が新しく保存された（送信後の取得）。失敗時はロード中表示を消す.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchedMyLocations(GetMemberLocationApiEvent event) {
        // A failed fetch also hides the loading indicator, which MyLocationsPagingCallback may
        // have shown.
        if (!isValidApiEvent(event)) {
            DcViews.hideViewWithScaleFadeAnimation(locationLoading);
            return;
        }
        if (googleMap == null) {
            return;
        }
        // Only the user's own track and arrows are redrawn; member and chat markers stay as they
        // are.
        drawMyLocations();
    }

    /**
     * GPS の新しい位置を自分の軌跡の先に足す.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationChanged(GpsLocationService.LocationChangeEvent event) {
        // Ignored before the map is ready, after the view is destroyed, or when the fix time is
        // outside the date filter.
        if (myTrack == null || !isInFilter(new Date(event.location.getTime()))) {
            return;
        }
        List<LatLng> points = myTrack.getPoints();
        // The point list is changed and then set back with setPoints, so the new point appears on
        // the drawn polyline.
        points.add(new LatLng(event.location.getLatitude(), event.location.getLongitude()));
        myTrack.setPoints(points);
    }

    /**
     * メンバー一覧の位置ボタン.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDisplayLocationRequest(DisplayLocationRequest request) {
        // No radius is passed, so a circle for isChatLocation uses the 30 m default.
        if (googleMap == null) {
            return;
        }
        displayLocation(request, null);
    }

    /**
     * メンバー一覧のチャットボタン: そのメンバー宛てのチャットを開く.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatViewOpenRequest(ChatViewOpenRequest request) {
        // Opens a chat addressed to that member; any point tapped on the map is attached as well.
        openChatDialog(request.member.getUserId(), null);
    }

    // endregion

    /**
     * 表示モード.
     */
    public enum MapMode {
        /** イベントの地図 */
        EVENT,
        /** 自分の記録（軌跡とメモ） */
        PERSONAL,
    }

    /**
     * newInstance の引数.
     */
    public static class MapFragmentArguments {
        /**
         * Defaults match the fragment's own fields, so arguments that are never set give a
         * personal map.
         */
        private MapMode mode = MapMode.PERSONAL;
        private int eventId = Event.NOTHING_EVENT_ID;

        public MapMode getMode() {
            return mode;
        }

        public void setMode(MapMode mode) {
            this.mode = mode;
        }

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }
    }

    /**
     * 地図に表示して欲しい地点（sticky またはバスで届く）.
     */
    public static class DisplayLocationRequest {
        /**
         * Camera target; displayLocation always moves to it at zoom 18.
         */
        public LatLng requestLatLng;
        /** チャット・メモ・滞在エリアの地点（円で示す） */
        public boolean isChatLocation;
    }

    /**
     * 地図に描くものの日付の絞り込み（null の端は制限なし）.
     */
    public static class FilterConditions {
        /**
         * isInFilter compares a date against getTime of each end, and both ends are inclusive.
         */
        public Calendar filterFromDate;
        public Calendar filterToDate;
    }

    /**
     * メンバー宛てのチャットを開く要求（メンバー一覧から）.
     */
    public static class ChatViewOpenRequest {
        /**
         * Only getUserId is read from this member, in onChatViewOpenRequest.
         */
        public Member member;
    }
}
