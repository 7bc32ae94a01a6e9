/*
 * List adapter that draws each Member as a row with a colour icon and a name. In map-interaction
 * mode the row also has an extra area with chat and location buttons and the time of the member's
 * latest location in the event. Taps on the main area, the extra area, the chat button and the
 * location button all go to one OnItemClickListener together with a ClickListenerType. Every
 * tapped view carries its Member as its tag, so the listener can read it with getTag. Services are
 * injected through the application component in the constructor, and getView asks the location
 * service once for each row it binds.
 */
package jp.ne.torletor.roller.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.annimon.stream.Optional;
import com.google.common.collect.Lists;

import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.RollerEventBus;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.db.entity.UserLocation;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.ILocationService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.utility.DcDateTimes;
import jp.ne.torletor.roller.utility.DcViews;

/**
 * 表示専用のユーザーリストアダプター
 */
public class UserAdapter extends ArrayAdapter<Member> {
	private final int eventId;
	private List<Member> memberItems = Lists.newArrayList();
	private LayoutInflater inflater;
	/**
	 * Only MAP_INTERACTION shows the extra area with its chat and location controls.
	 */
	private UserListFragment.UserItemType itemType;
	private OnItemClickListener itemClickListener;

	@Inject
	RollerApiService apiService;
	@Inject
	IMemberService sMember;
	@Inject
	IChatService sChat;
	@Inject
	ILocationService sLocation;
	@Inject
	GlobalProperties globalProperties;
	@Inject
	RollerEventBus eventBus;

	public UserAdapter(Context context, int resource, int eventId, List<Member> objects,
			UserListFragment.UserItemType itemType, OnItemClickListener itemClickListener) {
		super(context, resource, objects);

		// Fills the @Inject fields. sLocation must be set before getView runs, since every bind
		// uses it.
		RollerApplication.appComponent().inject(this);

		this.eventId = eventId;
		// This is the same list reference handed to ArrayAdapter, so getView reads positions from
		// the list the adapter counts.
		memberItems = objects;
		this.itemType = itemType;
		this.itemClickListener = itemClickListener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when none is offered for reuse. A reused row is rebound below, so
		// every per-row setting has to be applied again on each call.
		if (convertView == null) {
			inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.row_user, parent, false);
		}

		Member member = memberItems.get(position);
		// A null entry returns the row without binding it.
		if (member == null)
			return convertView;

		// The same member tag is set on each clickable view, so the listener gets the member
		// whichever part was tapped.
		convertView.setTag(member);

		// バックグラウンド and 通信系
		LinearLayout userMainArea = (LinearLayout) convertView.findViewById(R.id.userMainArea);
		userMainArea.setTag(member);
		userMainArea.setOnClickListener(v ->{
			itemClickListener.onClick(ClickListenerType.BACKGROUND, v);
		});

		LinearLayout userExtraArea = (LinearLayout) convertView.findViewById(R.id.userExtraArea);
		userExtraArea.setTag(member);
		userExtraArea.setOnClickListener(v -> {
				itemClickListener.onClick(ClickListenerType.BACKGROUND, v);
		});
		// The extra area's visibility follows whether itemType is MAP_INTERACTION. Its buttons are
		// still bound in the other modes.
		DcViews.setVisibility(userExtraArea,
				itemType == UserListFragment.UserItemType.MAP_INTERACTION);

		// 基本色
		ImageView color = (ImageView) convertView.findViewById(R.id.userColor);
		color.setImageBitmap(member.getCircleImageAsBitmap());

		// 名前
		TextView text = (TextView) convertView.findViewById(R.id.userName);
		text.setText(member.getUserName());

		// 続きの追加アクションボタン
		ImageButton btnChat = (ImageButton) userExtraArea.findViewById(R.id.btnChatToUser);

		btnChat.setTag(member);
		btnChat.setOnClickListener(v -> {
			itemClickListener.onClick(ClickListenerType.CHAT, v);
		});

		ImageButton btnLocation = (ImageButton) userExtraArea.findViewById(R.id.btnToUserLocation);
		// Looks up the member's latest location for this event once per bind. When none exists,
		// the location button and its date label are both hidden.
		Optional<UserLocation> locationOptional = sLocation.getEventUserLatestLocation(eventId, member.getUserId());

		DcViews.setVisibility(btnLocation, locationOptional.isPresent());

		AppCompatTextView txtLocationRecordDate = (AppCompatTextView) userExtraArea.findViewById(R.id.txtLocationRecordDate);
		DcViews.setVisibility(txtLocationRecordDate, locationOptional.isPresent());

		// The date text is set only when a location exists. Otherwise the label stays hidden with
		// whatever text it already held.
		locationOptional.ifPresent(it -> {
			txtLocationRecordDate.setText(DcDateTimes.dateToString(it.getRecordDate()));
		});


		btnLocation.setTag(member);
		btnLocation.setOnClickListener(v -> {
			itemClickListener.onClick(ClickListenerType.LOCATION, v);
		});

		return convertView;
	}


	/**
	 * ユーザー一覧アイテムのクリック部位のタイプ
	 */
	public enum ClickListenerType {CHAT, LOCATION, BACKGROUND}

	/**
	 * ユーザー一覧アイテムのクリックイベントリスナー処理
	 */
	public interface OnItemClickListener {
		/**
		 * Receives which part of the row was tapped and the tapped view, whose tag is the row's
		 * Member.
		 */
		void onClick(ClickListenerType customViewType, View view);
	}

}
