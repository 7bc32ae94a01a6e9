/*
 * Lists the stay areas of one event, fetched for the date range of the map's filter, and lets the
 * user jump to a chosen area on the map. onCreateView reads the event id and filter from the
 * sticky LocationTextFragmentArguments. It builds the adapter over the shared locationTexts list
 * and attaches a confirmation dialog to each row's button. onResume registers on the event bus and
 * asks the use case for data. The result arrives on the main thread as a GetLocationTextApiEvent,
 * and its handler refills the list in descending seqNo order. Jumping and closing both go through
 * navigateToMap, which expects this fragment to be a child of LocationTextDialogFragment.
 */
package jp.ne.torletor.roller.content.location;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.util.Consumer;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.event.GetLocationTextApiEvent;
import jp.ne.torletor.roller.api.message.Position;
import jp.ne.torletor.roller.api.message.location.LocationTextInfo;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.model.impl.location.LocationTextUseCase;
import jp.ne.torletor.roller.utility.DcViews;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 滞在エリア一覧画面のフラグメント
 */
public class LocationTextFragment extends BaseFragment {
    public static final String TAG = "LocationTextFragment";


    /**
     * Fragment生成
     *
     * @return LocationTextFragment
     */
    public static LocationTextFragment newInstance() { return new LocationTextFragment(); }

    /**
     * Fragment生成
     *
     * @return LocationTextFragment
     */
    public static LocationTextFragment newInstance(LocationTextFragmentArguments arguments) {
        // 引数はstickyにセット
        RollerApplication.get().globalProperties().setObjectSticky(arguments);

        // Unlike the no-argument overload, this one stores the arguments as sticky first; either
        // way the fragment reads them in onCreateView.
        return new LocationTextFragment();
    }

    // イベントID
    int eventId;
    // 日時フィルタ
    MapFragment.FilterConditions filterConditions;

    /*
    * UI
    * */
    TextView lblMaxRange;

    // プログレス
    ProgressBar progressBar;

    // ListView
    ListView lvLocationText;
    // ListView用Adapter
    LocationTextAdapter locationTextAdapter;
    // ListView用データ
    List<LocationTextInfo> locationTexts = Lists.newArrayList();

    // データアクセスクラス
    @Inject
    LocationTextUseCase useCase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_location_text, container, false);

        // 必要データがない場合は例外投げる
        Optional<LocationTextFragmentArguments> argOptional = globalProperties().getStickyObject(LocationTextFragmentArguments.class);
        // Without sticky arguments there is no event id or filter to fetch with, so creating the
        // view fails with IllegalArgumentException.
        if (argOptional.isEmpty()) throw new IllegalArgumentException();
        LocationTextFragmentArguments argument = argOptional.get();

        eventId = argument.eventId;
        filterConditions = argument.filterConditions;

        // UI
        lblMaxRange = (TextView) view.findViewById(R.id.lblMaxRange);

        // プログレスバー
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        // リスト:滞在エリア一覧
        lvLocationText = (ListView) view.findViewById(R.id.lvwMain);

        final LocationTextFragment fragment = this;
        // ダイアログ：地点へ移動ボタンリスナ
        Consumer<LocationTextInfo> onClickLocationButtonListener = (LocationTextInfo location) -> {
            //表示するダイアログの設定
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragment.getContext());
            //ダイアログの内容を設定
            alertDialogBuilder.setMessage(location.getTextDetail());
            // 地点へ移動ボタン
            alertDialogBuilder.setPositiveButton("滞在エリアへ移動",new DialogInterface.OnClickListener() {
                // The chosen item is made sticky before navigating, so code that reads
                // LocationTextInfo from the global properties after the dialog closes gets this
                // selection.
                public void onClick(DialogInterface dialog, int which) {
                    Position position = location.getPosition();
                    // 選択した滞在エリアをstickyにセット
                    fragment.globalProperties().setObjectSticky(location);
                    fragment.navigateToMap(position.getLatitude(), position.getLongitude());
                }
            });
            // キャンセルだった場合
            alertDialogBuilder.setNegativeButton("キャンセル", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            //ダイアログの作成
            AlertDialog alertDialog = alertDialogBuilder.create();
            //ダイアログ表示
            alertDialog.show();
        };

        // 一覧用のAdapterを設定
        locationTextAdapter = new LocationTextAdapter(getContext(), R.layout.row_location_text, locationTexts,onClickLocationButtonListener);
        // The adapter shares the locationTexts list, so onFetchedLocationText updates the rows by
        // changing that list in place rather than replacing the adapter.
        lvLocationText.setAdapter(locationTextAdapter);

        // 閉じるボタン
        AppCompatImageButton btnClose = (AppCompatImageButton) view.findViewById(R.id.btnClose);
        // Closing passes null coordinates, so no display request is stored and only the parent
        // dialog's back handling runs.
        btnClose.setOnClickListener((View v) -> {
            // 親ダイアログを閉じる
            fragment.navigateToMap(null, null);
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with onPause, so a result posted while the fragment is paused is
        // not delivered to it; instead, every resume fetches again.
        eventBus.registerIfAbsent(this);

        // 滞在エリア一覧を取得
        DcViews.showProgress(progressBar, lvLocationText);
        // Each date bound is converted with getTime() only when it is set, and an unset bound goes
        // to the use case as null. filterConditions itself must not be null here.
        Date fromDateTime = filterConditions.filterFromDate != null ? filterConditions.filterFromDate.getTime() : null;
        Date toDateTime   = filterConditions.filterToDate != null ? filterConditions.filterToDate.getTime() : null;
        // Nothing is returned here; the data comes back through onFetchedLocationText.
        useCase.fetchLocationTexts(eventId, fromDateTime, toDateTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregisterIfPresent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * APIイベント
     *
     * @param getLocationTextApiEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchedLocationText(GetLocationTextApiEvent getLocationTextApiEvent) {
        // The progress bar is hidden before the validity check, so a rejected or failed response
        // still brings the list back into view.
        DcViews.hideProgress(progressBar, lvLocationText);

        if (!isValidApiEvent(getLocationTextApiEvent)) return;

        // The label shows the maximum range reported by the response; for example, 7 gives
        // 最大で7日分表示されます.
        lblMaxRange.setText(String.format("最大で%d日分表示されます",getLocationTextApiEvent.getResponseBody().getMaxRangeDays()));

        // リスト更新
        locationTexts.clear();
        // 逆順でソートする
        ComparatorCompat<LocationTextInfo> comparator = ComparatorCompat.comparing(LocationTextInfo::getSeqNo).reversed();
        // The list is cleared first, so it holds only the latest response. Reversed seqNo order
        // puts the largest first: seqNos 1, 3, 2 are shown as 3, 2, 1.
        locationTexts.addAll(Stream.of(getLocationTextApiEvent.getLocationTextInfos()).sorted(comparator).toList());
        // Needed because the list was changed in place, behind the adapter's back.
        locationTextAdapter.notifyDataSetChanged();

        // 結果が一件もなかった場合は、メッセージを表示
        if (locationTexts.isEmpty()) {
            // The toast appears only when the response held no items, after the list has already
            // been emptied.
            DcViews.showToast(getContext(), "一定時間滞在したエリアは存在しません");
        }
    }

    /**
     * 地点へ移動.
     *
     * 引数がある場合は表示リクエスト座標をstickyにセットし、親ダイアログの戻る処理を起動する
     */
    public void navigateToMap(Double latitude, Double longitude) {
        // 座標をstickyにセット
        if (latitude != null && longitude != null) {
            // A display request is built only when both coordinates are given. It is marked
            // isChatLocation and made sticky so that it outlives this fragment once the dialog
            // closes.
            MapFragment.DisplayLocationRequest request = new MapFragment.DisplayLocationRequest();
            request.requestLatLng = new LatLng(latitude, longitude);
            request.isChatLocation = true;
            globalProperties().setObjectSticky(request);
        }

        // 親のDialogを閉じる
        ((LocationTextDialogFragment) getParentFragment()).getDialog().onBackPressed();
    }

    /**
     * 引数セット用クラス.
     */
    public static class LocationTextFragmentArguments {
        // イベントID
        public int eventId = Event.NOTHING_EVENT_ID;
        // フィルタ情報
        public MapFragment.FilterConditions filterConditions;
    }
}
