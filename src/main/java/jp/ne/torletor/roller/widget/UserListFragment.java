/*
 * Builds the list of an event's other members, ordered by when each last reported a location, with
 * a delayed name filter and click handling. Arguments come from the GlobalProperties sticky slot,
 * and onCreateView throws if none are stored. All setup happens in onCreateView: it fetches latest
 * locations, sorts the members newest-first, and feeds both a UserAdapter and an autocomplete list
 * of names. Clicks become requests posted on RollerEventBus. Afterwards the hosting dialog is
 * dismissed or, for target selection, a hosting UserListActivity is finished.
 */
package jp.ne.torletor.roller.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.annimon.stream.Collectors;
import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import dagger.android.support.DaggerFragment;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.UserLocation;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;

public class UserListFragment extends DaggerFragment {

    @Inject
    IMemberService sMember;

    @Inject
    ILocationService sLocation;

    @Inject
    GlobalProperties globalProperties;

    @Inject
    RollerEventBus eventBus;

    public UserListFragment() {
    }

    /**
     * Defaults only; onCreateView overwrites both from the stored arguments before anything uses
     * them.
     */
    private int eventId = Event.NOTHING_EVENT_ID;
    private UserItemType itemType = UserItemType.MAP_INTERACTION;

    /**
     * ユーザー一覧表示タイプ
     */
    public enum UserItemType {
        /**
         * ターゲットユーザ選択
         */
        TARGET_USER_SELECTION,

        /**
         * マップ操作
         */
        MAP_INTERACTION,

    }


    /**
     * Like UserListDialogFragment.newInstance, it passes params through the sticky slot rather
     * than a Bundle, so the fragment reads whatever arguments are stored when its view is created.
     */
    public static UserListFragment newInstance(UserListFragmentArguments params) {

        UserListFragment f = new UserListFragment();
        RollerApplication.get().globalProperties().setObjectSticky(params);
        return f;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_user_list, container, false);

        // リクエストパラメータの処理
        Optional<UserListFragmentArguments> args = globalProperties.getStickyObject(UserListFragmentArguments.class);
        // The list can't be built without arguments, so an empty slot throws instead of using the
        // field defaults.
        if (args.isEmpty()) {
            throw new IllegalArgumentException();
        }
        // Kept in fields because the click listener below reads itemType and eventId when a row is
        // clicked, not when the view is built.
        itemType = args.get().itemType;
        eventId = args.get().eventId;

        // ListViewの取得
        ListView listView = (ListView) rootView.findViewById(R.id.userListView);


        // ユーザのリスト作成
                // メンバーの最新位置情報一覧を取得
        Map<Integer, UserLocation> userLatestLocationMap = Stream.of(sLocation.getEventUsersLatestLocation(eventId))
                .collect(Collectors.toMap(k -> k.getUserId(), v -> v, (a, b) -> b));

        // メンバーリスト作成
        ComparatorCompat<Member> comparator;
        // A member with no location gets key -1, older than any real timestamp, so after
        // reversed() it sorts last; record times 1000, 3000 and none give the order 3000, 1000,
        // none. The map above is keyed by user id and keeps the later entry on a duplicate id.
        comparator = ComparatorCompat.comparingLong(member -> {
            UserLocation latestLocation = userLatestLocationMap.get(member.getUserId());
            if (latestLocation == null) {
                return -1;
            }
            return latestLocation.getRecordDate().getTime();
        });
        // reversed() puts the member with the most recent location first.
        List<Member> members = Stream.of(sMember.getMembersIgnoreMySelf(eventId)).sorted(comparator.reversed()).toList();
        // The adapter gets a separate copy; the search filter clears and refills the adapter but
        // always filters from members, so members must keep the full list.
        List<Member> clonedList = Lists.newArrayList(members);

        final UserAdapter userAdapter = new UserAdapter(getActivity(), // context
                R.layout.row_user, // layout
                eventId,
                clonedList,
                itemType,
                new UserAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(final UserAdapter.ClickListenerType clickType, final View view) {
                        // Reads the itemType field set in onCreateView, not the arguments.
                        switch (itemType) {
                            case MAP_INTERACTION:
                                // Relies on each row view carrying its Member as its tag.
                                Member member = (Member) view.getTag();
                                switch (clickType) {
                                    case CHAT:
                                        // チャット
                                        MapFragment.ChatViewOpenRequest chatViewOpenRequest = new MapFragment.ChatViewOpenRequest();
                                        chatViewOpenRequest.member = member;
                                        eventBus.post(chatViewOpenRequest);
                                        break;
                                    case LOCATION:
                                        // 位置
                                        Optional<UserLocation> userLocationOptional = sLocation.getEventUserLatestLocation(eventId, member.getUserId());
                                        if (userLocationOptional.isEmpty()) {
                                            // With no recorded location this returns before the
                                            // dismiss below, so the dialog stays open.
                                            return;
                                        }
                                        UserLocation userLocation = userLocationOptional.get();
                                        MapFragment.DisplayLocationRequest latLngRequest = new MapFragment.DisplayLocationRequest();
                                        latLngRequest.requestLatLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
                                        eventBus.post(latLngRequest);
                                        break;
                                }

                                // Reached after CHAT, after LOCATION with a location, or after any
                                // other clickType; it closes only a UserListDialogFragment host.
                                if (getParentFragment() instanceof UserListDialogFragment) {
                                    UserListDialogFragment dialogFragment = (UserListDialogFragment)getParentFragment();
                                    dialogFragment.dismiss();
                                }
                                break;
                            case TARGET_USER_SELECTION:

                                member = (Member) view.getTag();
                                // In selection mode every clickType does the same thing: it posts
                                // chat arguments for the clicked member with fromMapView set to
                                // true.
                                ChatMessageFragment.ChatFragmentArguments chatFragmentArguments = new ChatMessageFragment.ChatFragmentArguments();
                                chatFragmentArguments.eventId = eventId;
                                chatFragmentArguments.fromMapView = true;
                                chatFragmentArguments.targetUserId = member.getUserId();
                                eventBus.post(chatFragmentArguments);

                                // 画面を閉じる
                                if (getActivity() != null && getActivity() instanceof UserListActivity) {
                                    // Finishes the activity only when the host is a
                                    // UserListActivity; getActivity() is null once the fragment is
                                    // detached.
                                    getActivity().finish();
                                }

                                // Both host checks run independently, so whichever host matches is
                                // the one that closes.
                                if (getParentFragment() instanceof UserListDialogFragment) {
                                    UserListDialogFragment dialogFragment = (UserListDialogFragment) UserListFragment.this.getParentFragment();
                                    dialogFragment.dismiss();
                                }

                                break;
                        }

                    }
                });


        // テキスト変更リスナーの設定
        AutoCompleteTextView edtUserSearch = (AutoCompleteTextView) rootView.findViewById(R.id.edtUserSearch);
        // Suggestions come from the full members list, so filtering never shrinks them.
        List<String> suggestNamelist = Stream.of(members).map(member -> member.getUserName()).toList();
        edtUserSearch.setAdapter(new ArrayAdapter(getContext(), android.R.layout.simple_list_item_1, suggestNamelist));
        edtUserSearch.addTextChangedListener(new TextWatcher() {

            // delayAction holds the pending filter so the next edit can cancel it; the handler
            // posts to the main looper, where adapter updates must run.
            private Runnable delayAction;
            final Handler handler = new Handler(Looper.getMainLooper());

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

            }

            @Override
            public synchronized void afterTextChanged(final Editable s) {

                // 直前のタイマーを取り消す
                if (delayAction != null) {
                    // Cancelling the earlier filter means only the last edit within 500 ms runs:
                    // typing "a" then "b" 200 ms apart filters once, for "ab", 500 ms after "b".
                    handler.removeCallbacks(delayAction);
                }

                // タイマーセット
                delayAction = () -> {

                    // フィルタ処理
                    String searchString = s.toString();
                    // The text is read when the runnable runs, not when it is posted. Empty text
                    // shows every member; otherwise the match is a case-sensitive substring of the
                    // user name, and a null name counts as empty.
                    List<Member> filteredList = Stream.of(members).filter( m -> {
                                return searchString.isEmpty() || Strings.nullToEmpty(m.getUserName()).contains(searchString);
                            }).toList();

                    // リストの更新
                    userAdapter.clear();
                    // Replaces the adapter's rows with the filtered result and then redraws.
                    userAdapter.addAll(filteredList);
                    userAdapter.notifyDataSetChanged();
                };

                handler.postDelayed(delayAction, 500);  // 500ms後にフィルタ処理実施
            }
        });



        // リストの設定
        listView.setAdapter(userAdapter);


        return rootView;
    }


    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public static class UserListFragmentArguments {
        /**
         * This default is always overwritten by the constructor's argument.
         */
        public UserItemType itemType = UserItemType.MAP_INTERACTION ;
        public int eventId;

        public UserListFragmentArguments(final UserItemType itemType, final int eventId) {
            this.itemType = itemType;
            this.eventId = eventId;
        }
    }



}
