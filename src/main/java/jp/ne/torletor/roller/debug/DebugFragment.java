/*
 * Shows a debug screen whose single text view lists the current account, whether the GPS
 * background service runs, unsent recorded locations, the stored UserLocation count and the joined
 * events. onCreateView gathers each item from the injected services and global properties and
 * serializes objects as pretty-printed JSON with Gson. It hands every section to the nested
 * DebugInfoBuilder, whose accumulated text becomes the view's content. Images are cleared on the
 * fetched objects before they are serialized so they stay out of the output.
 */
package jp.ne.torletor.roller.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.db.entity.RecordLocation;
import jp.ne.torletor.roller.db.entity.UserAccount;
import jp.ne.torletor.roller.service.android.GpsLocationService;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IEventService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.utility.DcServices;

public class DebugFragment extends BaseFragment {

    /**
     * Set by DebugFragment_MembersInjector, which writes these package-visible fields directly.
     */
    @Inject
    ILocationService sLocation;

    @Inject
    IAccountService sAccount;

    @Inject
    IEventService sEvent;

    public static DebugFragment newInstance() {
        return new DebugFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getActivity().setTitle("デバッグ");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_debug, container, false);
        AppCompatTextView infoText = v.findViewById(R.id.infoText);

        final Gson gson = new GsonBuilder().setPrettyPrinting().create();
        DebugInfoBuilder builder = DebugInfoBuilder.newInstance();

        // ユーザー情報
        UserAccount userAccount = globalProperties().getAccount();
        // Image data is nulled on the organization objects the account returns, not on copies made
        // here, before the account is serialized.
        for (Organization organization : userAccount.getOrganizations()) {
            organization.setImageData(null);    // 画像は出力しない
        }
        builder.append("UserAccount　(団体image出力なし)", gson.toJson(userAccount));

        // GPSバックグラウンドサービスの稼働状況
        boolean isRunningService = DcServices.isRunningService(getContext(), GpsLocationService.class);
        builder.append("GPSバックグラウンドサービス稼働状況", isRunningService);


        // 未送信のイベント位置情報
        List<RecordLocation> recordLocations = sLocation.getRecordLocations();
        builder.append("未送信位置情報件数", recordLocations.size());
        if (recordLocations.isEmpty()) {
            builder.append("直近の未送信位置情報", "未送信位置情報なし");
        } else {
            // The last list element is reported as the most recent unsent location.
            RecordLocation recordLocation = recordLocations.get(recordLocations.size() -1);
            builder.append("直近の未送信位置情報", gson.toJson(recordLocation));
        }


        // UserLocationテーブルの件数
        builder.append("UserLocation件数"
                , sLocation.countUserLocations());

        // 参加中イベント
        List<Event> events = sEvent.getAllEvents();

        // Only an empty list writes the "none" entry; otherwise each event is appended under the
        // same heading, one section per event.
        if (events.isEmpty()) builder.append("参加中イベント", "なし");

        // 画像は出力しない
        for (Event event : events) {
            // Images and member circle images are removed from the event objects themselves so the
            // JSON omits them.
            event.getImages().clear();
            for (Member member : event.getMembers()) {
                member.setCircleImage(null);
            }
            builder.append("参加中イベント", gson.toJson(event));
        }

        infoText.setText(builder.toString());

        return v;
    }

    /**
     * Accumulates sections as heading, separator line and value; e.g. append("件数", 3) adds the
     * heading, a newline, the separator, a newline, then "3" followed by a blank line.
     */
    private static class DebugInfoBuilder {

        StringBuilder sb = new StringBuilder();
        String separator = "==========================================";
        String br = "\n";

        public static DebugInfoBuilder newInstance() {
            return new DebugInfoBuilder();
        }

        public void append(String fieldName, String value) {
            sb.append(fieldName + br)
                    .append(separator + br)
                    .append(value + br + br);
        }

        /**
         * The int, long and boolean overloads only turn the value into text with String.valueOf
         * and reuse the String version.
         */
        public void append(String fieldName, int value) {
            append(fieldName, String.valueOf(value));
        }

        public void append(String fieldName, long value) {
            append(fieldName, String.valueOf(value));
        }

        public void append(String fieldName, boolean value) {
            append(fieldName, String.valueOf(value));
        }

        @Override
        public @NonNull
        String toString() {
            return sb.toString();
        }
    }
}
