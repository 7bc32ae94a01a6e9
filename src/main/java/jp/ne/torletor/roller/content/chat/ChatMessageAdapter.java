/*
 * Binds chat messages to speech-balloon rows. The current user's messages are right-aligned in
 * white balloons with the time on the left. Other messages are left-aligned, use the administrator
 * or member colour, and show the sender name. A date header appears when a row's day differs from
 * the row above. Each row keeps its Chat as the tag of itemHolder. recycleOldItem reads that tag
 * to free an old image, and the asynchronous image callback reads it to check that the row still
 * shows the same message. Image data that is not yet stored locally is requested through
 * imageFetchManager. The response is saved through sChat and drawn only if the row was not reused
 * meanwhile.
 */
package jp.ne.torletor.roller.content.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.QueueingRequestManager;
import jp.ne.torletor.roller.api.RollerApiService;
import jp.ne.torletor.roller.api.message.chat.ChatImageReqMessage;
import jp.ne.torletor.roller.api.message.chat.ChatImageResMessage;
import jp.ne.torletor.roller.db.entity.Chat;
import jp.ne.torletor.roller.db.entity.ChatImage;
import jp.ne.torletor.roller.db.entity.Member;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.interfaces.IChatService;
import jp.ne.torletor.roller.service.interfaces.IMemberService;
import jp.ne.torletor.roller.utility.DcAsyncs;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.BalloonLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatMessageAdapter extends ArrayAdapter<Chat> {

	@Inject RollerApiService apiService;
	@Inject IMemberService sMember;
	@Inject IChatService sChat;
	@Inject GlobalProperties globalProperties;

	private LayoutInflater inflater;

	/**
	 * Image requests from getView are queued here rather than executed directly. The field is
	 * public so owners of the adapter can reach the queue.
	 */
	public final QueueingRequestManager<ChatImageResMessage> imageFetchManager = new QueueingRequestManager<>();

	/**
	 * Replaced in the constructor by the same list given to the superclass, so positions here
	 * match what the ArrayAdapter reports.
	 */
	private List<Chat> chatItems = Lists.newArrayList();
	/**
	 * Compared with each Chat's sender to pick the own-message or other-message layout.
	 */
	private int userId;
	private int colorFromAdministrator;
	private int colorMyMessage;
	private int colorMemberMessage;
	/**
	 * Message text, recipient name and image width are each capped at 65% of this value. For
	 * example, 1080 gives (int)(1080 * 0.65) = 702.
	 */
	private int dispWidth;

	private View.OnClickListener chatItemClickListener;

	/**
	 * Injection runs before anything else so that apiService, sMember, sChat and globalProperties
	 * are set before any row is bound. The vector-resource switch is process-wide, not limited to
	 * this adapter.
	 */
	public ChatMessageAdapter(Context context, int textViewResourceId, List<Chat> objects, View.OnClickListener itemClickListener, int _userId, int dispWidth) {
		super(context, textViewResourceId, objects);

		RollerApplication.appComponent().inject(this);

		chatItems = objects;
		chatItemClickListener = itemClickListener;
		userId = _userId;
		colorFromAdministrator = getContext().getResources().getColor(R.color.colorBalloonHonbu);
		colorMyMessage = getContext().getResources().getColor(R.color.colorBasic);
		colorMemberMessage = getContext().getResources().getColor(R.color.colorBasic);
		this.dispWidth = dispWidth;
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	/**
	 * 古いビューを再利用するときに呼ばれる
	 * @param convertView 再利用するビュー
	 */
	private void recycleOldItem(View convertView) {
		// Reads the Chat from the row's previous binding. It must run before getView writes the
		// new Chat into the same tag.
		Chat chat = (Chat)convertView.findViewById(R.id.itemHolder).getTag();

		// Viewに割り当てられたChatがnullだった場合や、画像アイテムでなかった場合は処理しない
		if (!(chat != null && chat.isImage()))
			return;

		ImageView imageView = (ImageView)convertView.findViewById(R.id.windowContentImage);

		// 画像が指定されていなかった場合は処理しない
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return;
		}

		// Viewにセットされた画像を解放する
		BitmapDrawable bd = (BitmapDrawable) d;
		Bitmap bm = bd.getBitmap();
		// The old bitmap is recycled on a background task through DcAsyncs, not on the calling
		// thread.
		if (bm != null)
			DcAsyncs.executeAsync(() -> bm.recycle());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		// Inflation only happens for a fresh row. A reused row first releases the image of the
		// message it showed before.
		if (view == null) {
			inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.row_chat_message, parent, false);
		}
		else {
			recycleOldItem(convertView);
		}

		// A null entry returns the view without rebinding it, so a reused row keeps showing its
		// previous content.
		Chat chat = chatItems.get(position);
		if (chat == null) return view;

		// チャットデータを保持しておく
		view.findViewById(R.id.itemHolder).setTag(chat);

		LinearLayout linMain = (LinearLayout) view.findViewById(R.id.linMain);
		TextView txtFromUserName = (TextView) view.findViewById(R.id.txtFromUserName);
		// Cleared on every bind. Only the member branch below sets the listener again, so reused
		// rows never carry over a stale click target.
		txtFromUserName.setOnClickListener(null);	// タグ未登録の状態ではクリックイベントを登録しない(イベントが発生しないようにするため）
		TextView txtDate = (TextView) view.findViewById(R.id.txtDate);
		ImageView imgContent = (ImageView) view.findViewById(R.id.windowContentImage);		// 画像メッセージ表示用View
		ProgressBar progressLoadContent = (ProgressBar) view.findViewById(R.id.chatImageLoader);	// 読み込み中を示すアニメーション
		LinearLayout layoutChildren = (LinearLayout) view.findViewById(R.id.layoutMessage);			// テキストメッセージと各種ボタンを格納するView
		LinearLayout layoutContents = (LinearLayout) view.findViewById(R.id.layoutContents);		// テキストメッセージ表示用View
		BalloonLayout bblLayout = (BalloonLayout) view.findViewById(R.id.bblLayout);
		AppCompatTextView txtToUserName = (AppCompatTextView) view.findViewById(R.id.txtToUserName);
		AppCompatTextView txtMsg = (AppCompatTextView) view.findViewById(R.id.txtMsg);
		AppCompatImageButton btnMsgLeft = (AppCompatImageButton) view.findViewById(R.id.btnMsgLeft);
		AppCompatImageButton btnMsgRight = (AppCompatImageButton) view.findViewById(R.id.btnMsgRight);
		TextView txtTimeLeft = (TextView) view.findViewById(R.id.txtTimeLeft);
		TextView txtTimeRight = (TextView) view.findViewById(R.id.txtTimeRight);

		// ボタン類のサイズを計測
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		// UNSPECIFIED with size 0 lets each button and time label measure at its natural size.
		btnMsgLeft.measure(spec, spec);
		btnMsgRight.measure(spec, spec);
		txtTimeRight.measure(spec, spec);
		txtTimeLeft.measure(spec, spec);

		// chatItemClickListenerは親FragmentからfindViewByIdできないのでタグに格納しておき、OnClickListener側でこのViewが取得できるようにしておく
		linMain.setOnClickListener(chatItemClickListener);
		bblLayout.setTag(bblLayout);
		bblLayout.setOnClickListener(chatItemClickListener);

		String msgDate;
		// The year string is used twice: to decide whether the header needs a year, and to compare
		// whole dates with the previous row.
		SimpleDateFormat yearSdf = new SimpleDateFormat("yyyy年");
		String nowYear = yearSdf.format(new Date());
		String msgYear = yearSdf.format(chat.getPostedDate());

		SimpleDateFormat dateSdf = new SimpleDateFormat("M月d日");
		String msgFormatDate = dateSdf.format(chat.getPostedDate());

		// メッセージ最大幅(画面幅の65%)
		txtMsg.setMaxWidth((int)(dispWidth * 0.65));

		txtToUserName.setMaxWidth((int)(dispWidth * 0.65));
		// 画像メッセージ最大幅の設定
		ViewGroup.LayoutParams contentParams = imgContent.getLayoutParams();
		contentParams.width = (int)(dispWidth * 0.65);
		imgContent.setLayoutParams(contentParams);

		// The year prefix is only added for messages from a year other than the current one.
		// Otherwise the header shows month and day alone.
		if(!nowYear.equals(msgYear)){
			msgDate = msgYear + msgFormatDate;
		}
		else{
			msgDate = msgFormatDate;
		}

		// The first row always shows its header, since there is no row above to compare with.
		if(position == 0){
			txtDate.setText(msgDate);
			txtDate.setVisibility(View.VISIBLE);
		}
		else{
			// The date header shows only when the day, year included, differs from the row above.
			Date prevDate = chatItems.get(position-1).getPostedDate();
			// Year and day are both compared, so two messages on the same month and day in
			// different years still get separate headers.
			String msgFormatPrevDate = yearSdf.format(prevDate) + dateSdf.format(prevDate);
			if(!(msgYear + msgFormatDate).equals(msgFormatPrevDate)){
				txtDate.setText(msgDate);
				txtDate.setVisibility(View.VISIBLE);
			}
			else{
				txtDate.setVisibility(View.GONE);
			}
		}

		// Own messages are drawn right-aligned with a white balloon and a colorBasic outline.
		if(chat.isSender(userId)){

			// 描画色を変更
			bblLayout.setBalloonColor(Color.WHITE);
			bblLayout.setStrokeColor(colorMyMessage);
			bblLayout.setStrokeWidth(2.0f);

			// 文字色を変更する
			txtToUserName.setTextColor(colorMyMessage);
			txtMsg.setTextColor(colorMyMessage);

			// 自分の発言
			// 右寄せ系の設定を反映
			layoutContents.setGravity(Gravity.RIGHT);
			txtTimeLeft.setGravity(Gravity.RIGHT);
			txtTimeRight.setGravity(Gravity.RIGHT);
			bblLayout.setArrowDirection(BalloonLayout.ArrowDirection.RIGHT);
			bblLayout.setArrowWidth(20);

			// 地図情報が付加されていた場合は地図ボタンを表示
			if (chat.hasLocation()) {
				btnMsgRight.setVisibility(View.VISIBLE);
				btnMsgRight.setTag(chat);
				btnMsgRight.setOnClickListener(chatItemClickListener);
			} else {
				// INVISIBLE keeps the button's space so the balloon stays in place. Clearing the
				// listener stops a reused row from firing for another chat.
				btnMsgRight.setVisibility(View.INVISIBLE);
				btnMsgRight.setOnClickListener(null);
			}

			// 左ボタンは非表示
			btnMsgLeft.setVisibility(View.GONE);
			// The left button is hidden and given zero maximum width, so it takes no room beside a
			// right-aligned balloon.
			btnMsgLeft.setMaxWidth(0);

			// 左側の時刻表示を使用
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			txtTimeLeft.setText(sdf.format(chat.getPostedDate()));
			txtTimeLeft.setVisibility(View.VISIBLE);

			// 右側の時刻表示は非表示
			txtTimeRight.setVisibility(View.GONE);

			// 送信者表示はなし
			txtFromUserName.setVisibility(View.GONE);
		}
		else{
			// Administrator messages get a thicker outline (3.0 against 2.0). Only member messages
			// make the sender name clickable.
			if (chat.isFromAdmin()) {
				// 自分以外の発言で本部の発言
				// 描画色を変更
				bblLayout.setBalloonColor(colorFromAdministrator);
				bblLayout.setStrokeColor(colorFromAdministrator);
				bblLayout.setStrokeWidth(3.0f);
			} else {
				// 自分以外の発言でメンバー運営者の発言
				// 描画色を変更
				bblLayout.setBalloonColor(colorMemberMessage);
				bblLayout.setStrokeColor(colorMemberMessage);
				bblLayout.setStrokeWidth(2.0f);

				// 送信者タップ時のクリックイベントを設定
				txtFromUserName.setOnClickListener(chatItemClickListener);
			}

			bblLayout.setArrowDirection(BalloonLayout.ArrowDirection.LEFT);
			bblLayout.setArrowWidth(20);

			// 文字色を変更する
			txtToUserName.setTextColor(Color.WHITE);
			txtMsg.setTextColor(Color.WHITE);

			// 左寄せ系の設定を反映
			layoutContents.setGravity(Gravity.LEFT);
			txtTimeLeft.setGravity(Gravity.LEFT);
			txtTimeRight.setGravity(Gravity.LEFT);

			// 地図情報が付加されていた場合は地図ボタンを表示
			if (chat.hasLocation()) {
				btnMsgLeft.setVisibility(View.VISIBLE);
				btnMsgLeft.setTag(chat);
				btnMsgLeft.setOnClickListener(chatItemClickListener);
			}
			else {
				btnMsgLeft.setVisibility(View.INVISIBLE);
				btnMsgLeft.setOnClickListener(null);
			}

			// 右ボタンは非表示
			DcViews.setVisibility(btnMsgRight, false);
			btnMsgRight.setMaxWidth(0);

			// 右側の時刻表示を使用
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
			txtTimeRight.setText(sdf.format(chat.getPostedDate()));
			txtTimeRight.setVisibility(View.VISIBLE);

			// 左側の時刻表示は非表示
			txtTimeLeft.setVisibility(View.GONE);

			// The sender name tag carries the Member for the shared click listener. The
			// administrator name and unknown-user paths do not set a Member tag.
			if (chat.isFromAdmin()) {
				// 本部からのメッセージは「管理者」で表示
				txtFromUserName.setText(Constants.ADMINISTRATOR_NAME);
			} else {
				// メンバーからのメッセージはlocalDbよりユーザー名をとってくる
				Member m = sMember.getMember(chat.getFromUserId());
				if (m == null) {
					// localDbにユーザー情報が存在しない時はその旨を表示
					txtFromUserName.setText(Constants.UNKNOWN_USER_NAME);
					// A reused row keeps no Member of the row it showed before.
					txtFromUserName.setTag(null);
				} else {
					txtFromUserName.setText(m.getUserName());
					txtFromUserName.setTag(m);					// UserIdを保持したMemberを持っておく
				}
			}
			// 送信者表示はあり
			txtFromUserName.setVisibility(View.VISIBLE);
		}

		// The recipient is looked up in the same local member store as the sender. If the lookup
		// fails, the line shows "To:" followed by the unknown-user name.
		if (chat.hasDestination()) {
			DcViews.setVisibility(txtToUserName, true);

			Member tomember = sMember.getMember(chat.getToUserId());
			txtToUserName.setText("To:" + (tomember != null ? tomember.getUserName() : Constants.UNKNOWN_USER_NAME));
		}
		else {
			DcViews.setVisibility(txtToUserName, false);
		}

		// Null messages become empty. The two-character sequence backslash-n is then turned into a
		// real line break, so "a\nb" as stored is shown on two lines.
		String message = Strings.nullToEmpty(chat.getMessage());
		String displayMessage = message.replace("\\n", "\n");

		// テキストメッセージの設定
		txtMsg.setText(displayMessage);
		// An empty text is hidden here, but the non-image branch below forces txtMsg visible
		// again. As a result, only image rows hide an empty text.
		DcViews.setVisibility(txtMsg, !Strings.isNullOrEmpty(displayMessage));

		// 画像メッセージの設定
		if (chat.isImage()) {

			ChatImage image = chat.getImage();
			// With no stored image, or stored data of length zero, the row shows the progress
			// spinner and the image is fetched from the server.
			if (image == null || image.getImageData().length == 0) {
				// 画像読み込み中状態にする
				DcViews.setVisibility(progressLoadContent, true);
				DcViews.setVisibility(imgContent, false);

				// サーバーに対して画像要求を出す
				ChatImageReqMessage imageReq = new ChatImageReqMessage();
				// The request identifies the account by user id and auth token, and the image by
				// the chat's event id and sequence number.
				imageReq.setUserId(globalProperties.getAccount().getUserId());
				imageReq.setAuthToken(globalProperties.getAccount().getAuthToken());
				imageReq.setEventId(chat.getEventId());
				imageReq.setSeqNo(chat.getSeqNo());

				Call<ChatImageResMessage> call = apiService.getChatImage(imageReq);
				// Captured so the callback can later check the row it was started for.
				View row = view;

				Callback<ChatImageResMessage> callback = new Callback<ChatImageResMessage>() {
					final Chat chatTmp = chat;
					final View viewTmp = row;

					public void onResponse(@NonNull Call<ChatImageResMessage> call, @NonNull Response<ChatImageResMessage> response) {
						// On an HTTP error or an empty body nothing is saved, and the spinner
						// stays visible.
						if (!response.isSuccessful() || response.body() == null) return;

						// 画像データをローカルDBへ保存(UI処理は後段のみで行う)
						ChatImage chatImage = new ChatImage();
						chatImage.setImageData(response.body().getImage().getData());
						// The data is saved before the reuse check, so it is kept even when the
						// row has already moved on to another chat.
						sChat.saveChatImage(chatTmp.getEventId(), chatTmp.getSeqNo(), chatImage);

						// 本当に画像を表示したいViewかチェックする。(非同期で処理しているので画面の再利用が行われているかもしれない）
						Chat currentChat = (Chat) viewTmp.findViewById(R.id.itemHolder).getTag();
						if (viewTmp == null || chatTmp.getEventId() != currentChat.getEventId() || chatTmp.getSeqNo() != currentChat.getSeqNo()) {
							// 画面の再利用が行われているので処理しない
							return;
						}

						ImageView imgContent = (ImageView) viewTmp.findViewById(R.id.windowContentImage);
						ProgressBar progressLoadContent = (ProgressBar) viewTmp.findViewById(R.id.chatImageLoader);
						// The bitmap is built using the view's maximum width and height.
						int dispWidth = imgContent.getMaxWidth();
						int dispHeight = imgContent.getMaxHeight();
						imgContent.setImageBitmap(chatImage.getImageDataAsBitmapLight(dispWidth, dispHeight));
						// The ChatImage is stored on the view so the shared click listener can
						// reach the image.
						imgContent.setTag(chatImage);

						DcViews.setVisibility(progressLoadContent, false);
						DcViews.setVisibility(imgContent, true);

					}

					public void onFailure(@NonNull Call<ChatImageResMessage> call, @NonNull Throwable t) {
						// A failure is only logged. The spinner stays visible and no retry is made
						// here.
						Logger.e(t, "Failed fetch chat image");
					}
				};

				// The call and callback are handed to the queue as one item, not executed here.
				imageFetchManager.enqueue(QueueingRequestManager.QueueingRequestItem.of(call, callback));
			} else {
				// Stored image data is drawn immediately, using the same maximum-size inputs as
				// the fetched path.
				int dispWidth = imgContent.getMaxWidth();
				int dispHeight = imgContent.getMaxHeight();
				ChatImage chatImage = chat.getImage();
				imgContent.setImageBitmap(chatImage.getImageDataAsBitmapLight(dispWidth, dispHeight));
				imgContent.setTag(chatImage);

				DcViews.setVisibility(progressLoadContent, false);
				DcViews.setVisibility(imgContent, true);
			}

			// 画像タップ時のクリックイベントを設定
			imgContent.setOnClickListener(chatItemClickListener);
		} else {
			// Text-only rows hide both the spinner and the image, and always show the text view.
			DcViews.setVisibility(progressLoadContent, false);
			DcViews.setVisibility(imgContent, false);
			DcViews.setVisibility(txtMsg, true);
		}

		return view;
	}

}
