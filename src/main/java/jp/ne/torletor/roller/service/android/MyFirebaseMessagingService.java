/*
 * Receives Firebase Cloud Messaging callbacks. When a new registration token arrives, it is saved
 * locally and, once a user account exists, sent on through the device service. When an incoming
 * message carries a notification payload, its data map is parsed into a
 * PushNotificationReceiveData. If the app is in the foreground and a visible ChatMessageFragment
 * accepts that data, processing stops there. Otherwise the data is stored in GlobalProperties and
 * a system notification is posted that opens MainNavigationActivity. PushNotificationReceiveData
 * can also be rebuilt from Intent extras under the same keys. The injected fields are only set
 * inside onCreate, which runs before either callback.
 */
package jp.ne.torletor.roller.service.android;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.orhanobut.logger.Logger;

import dagger.android.AndroidInjection;

import java.io.Serializable;
import java.util.Map;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.db.DataStore;
import jp.ne.torletor.roller.db.entity.Event;
import jp.ne.torletor.roller.db.entity.Organization;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.service.interfaces.IAccountService;
import jp.ne.torletor.roller.service.interfaces.IAwsService;
import jp.ne.torletor.roller.service.interfaces.IDeviceService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

	/**
	 * Serializable holder for one push payload. Each field starts at a sentinel (UNKNOWN, empty
	 * text, Event.NOTHING_EVENT_ID, Organization.UNKNOWN_ID), so a key that is absent or fails to
	 * parse keeps that default instead of becoming null.
	 */
	public static class PushNotificationReceiveData implements Serializable {
		/**
		 * The remote data map and the Intent extras are read under these same key names, so
		 * renaming a key changes what both parsers accept.
		 */
		public static final String KEY_MSG_TYPE = "messageType";
		public static final String KEY_MESSAGE = "message";
		public static final String KEY_EVENT_ID = "eventId";
		public static final String KEY_ORG_ID = "organizationId";

		private PushMessageType messageType = PushMessageType.UNKNOWN;
		private String message = "";
		private int eventId = Event.NOTHING_EVENT_ID;
		private int organizationId = Organization.UNKNOWN_ID;

		/**
		 * Reads only the message's data map; the notification title and body do not go into the
		 * result.
		 */
		public static PushNotificationReceiveData of(final RemoteMessage remoteMessage) {
			return of(remoteMessage.getData());
		}

		/**
		 * Returns null for a null or empty map, so callers must handle null. Each field is parsed
		 * on its own, and a failure only prints the stack trace and keeps the default. For
		 * example, {messageType: "CHAT", eventId: "12x"} gives CHAT, an empty message,
		 * NOTHING_EVENT_ID and UNKNOWN_ID.
		 */
		public static PushNotificationReceiveData of(final Map<String, String> data) {
			if (data == null) return null;
			if (data.isEmpty()) return null;
			PushMessageType msgType = PushMessageType.UNKNOWN;
			final String messageTypeString = data.get(KEY_MSG_TYPE);
			// valueOf needs an exact, case-sensitive constant name: "chat" throws and the type
			// stays UNKNOWN.
			if (Strings.isNullOrEmpty(messageTypeString) == false) {
				try {
					msgType = PushMessageType.valueOf(messageTypeString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			final String msg = Strings.nullToEmpty(data.get(KEY_MESSAGE));

			int eventId = Event.NOTHING_EVENT_ID;
			final String eventIdStr = data.get(KEY_EVENT_ID);
			if (Strings.isNullOrEmpty(eventIdStr) == false) {
				try {
					eventId = Integer.parseInt(eventIdStr);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			int organizationId = Organization.UNKNOWN_ID;
			final String organizationIdStr  = data.get(KEY_ORG_ID);
			if (Strings.isNullOrEmpty(organizationIdStr) == false) {
				try {
					organizationId = Integer.parseInt(organizationIdStr);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			return of (msgType, msg, eventId, organizationId);
		}

		/**
		 * Same parsing as the map version, but over Intent extras. A null intent, null extras or
		 * empty extras yields null. Values are read with getString, so an extra stored as an int
		 * reads as null and falls back to its default.
		 */
		public static PushNotificationReceiveData of(final Intent intent) {
			if (intent == null) return null;
			if (intent.getExtras() == null) return null;
			if (intent.getExtras().isEmpty()) return null;
			PushMessageType msgType = PushMessageType.UNKNOWN;
			final String messageTypeString = intent.getExtras().getString(KEY_MSG_TYPE);
			if (Strings.isNullOrEmpty(messageTypeString) == false) {
				try {
					msgType = PushMessageType.valueOf(messageTypeString);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			final String msg = Strings.nullToEmpty(intent.getExtras().getString(KEY_MESSAGE));

			int eventId = Event.NOTHING_EVENT_ID;
			final String eventIdStr = intent.getExtras().getString(KEY_EVENT_ID);
			if (Strings.isNullOrEmpty(eventIdStr) == false) {
				try {
					eventId = Integer.parseInt(eventIdStr);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			int organizationId = Organization.UNKNOWN_ID;
			final String organizationIdStr = intent.getExtras().getString(KEY_ORG_ID);
			if (Strings.isNullOrEmpty(organizationIdStr) == false) {
				try {
					organizationId = Integer.parseInt(organizationIdStr);
				} catch(Exception e) {
					e.printStackTrace();
				}
			}

			return of (msgType, msg, eventId, organizationId);
		}

		/**
		 * Copies the arguments as given without checks, so a null type or message passes straight
		 * through.
		 */
		public static PushNotificationReceiveData of(
				final PushMessageType sendType, final String message, final int eventId, final int organizationId
		) {
			final PushNotificationReceiveData result = new PushNotificationReceiveData();
			result.messageType = sendType;
			result.message = message;
			result.eventId = eventId;
			result.organizationId = organizationId;
			return result;
		}

		// Getter Setter
		public PushMessageType getMessageType() {
			return messageType;
		}
		public void setMessageType(PushMessageType messageType) {
			this.messageType = messageType;
		}
		public String getMessage() {
			return message;
		}
		public void setMessage(String message) {
			this.message = message;
		}
		public int getEventId() {
			return eventId;
		}
		public void setEventId(int eventId) {
			this.eventId = eventId;
		}
		public int getOrganizationId() {
			return organizationId;
		}
		public void setOrganizationId(int organizationId) {
			this.organizationId = organizationId;
		}
	}

	/**
	 * Parsed values must equal these constant names; UNKNOWN is the value used when the type is
	 * absent or does not match.
	 */
	public enum PushMessageType {
		APPROVAL,
		DISAPPROVAL,
		ORG_STOP,
		ORG_USER_DELETE,
		EVENT_USER_DELETE,
		EVENT_CLOSE,	// イベントクローズ
		CHAT,
		MATCHING,
		UNKNOWN,
	}

	/**
	 * Callback shape for handling a push in place. In onMessageReceived, a true result from the
	 * chat fragment's action stops the system notification.
	 */
	public interface PushNotificationReceiver {
		boolean action(final PushNotificationReceiveData data);
	}

	@Inject
	IDeviceService sDevice;

	@Inject
	IAwsService sAws;

	@Inject
	IAccountService sAccount;

	@Inject
	GlobalProperties globalProperties;

	/**
	 * DataStore is initialised before anything else, so the store is ready before injection.
	 * Injection must come before super.onCreate and any callback, since both callbacks dereference
	 * the injected fields.
	 */
	@Override
	public void onCreate() {
		DataStore.init(this);
        AndroidInjection.inject(this);
        super.onCreate();
    }

	/**
	 * The token is always saved locally. The server update runs only when a user account exists,
	 * so a token that arrives before login is only saved locally by this method.
	 */
	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		sDevice.saveDeviceToken(token);

		// 未ログインの際は更新しない
		if (sAccount.hasUserAccount() == false) return;

		sDevice.updateInformationForPushNotification();
	}



	@SuppressLint("LongLogTag")
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {

		Logger.d("From: " + remoteMessage.getFrom());
		// Data-only messages (no notification payload) end here, so they reach neither the
		// fragment nor a system notification.
		if ( remoteMessage.getNotification() == null ) return;

		// May be null when the data map is empty; a null is still passed to the fragment and
		// stored below.
		final PushNotificationReceiveData pushData = PushNotificationReceiveData.of(remoteMessage);

		// フォアグランドでのアクション
		if (globalProperties.isAppInForeground()) {

			final Fragment f = globalProperties.getCurrentFragment();
			// Exact class comparison, so a subclass of ChatMessageFragment does not get in-place
			// handling.
			if (f != null && f.getClass() == ChatMessageFragment.class) {

				final ChatMessageFragment messageFragment = (ChatMessageFragment)f;

				// The push is consumed only when the fragment is visible and action returns true;
				// in every other case execution falls through to the system notification.
				if (messageFragment.isVisible() && messageFragment.action(pushData)) return;

			}

		}

        // Firebase_Notification
        RemoteMessage.Notification firebase_notification = remoteMessage.getNotification();

		// The Intent built below carries no extras, so this shared slot is the only place the
		// parsed data goes.
		globalProperties.setPushNotificationReceiveData(pushData);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every push, and
        // FLAG_ONE_SHOT lets it fire only once.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(this, MainNavigationActivity.class),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT
        );
        // Android 8.0 and later need a channel. Recreating it on every message is allowed, but for
        // an existing id the platform only updates name and description, so later changes to
        // importance, vibration or lights here do not reach channels already created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Roller notify";
            String channelName = "メッセージ情報";
            NotificationChannel channel = new NotificationChannel(
                    channelId, channelName, NotificationManager.IMPORTANCE_HIGH
            );
            channel.setDescription("通知チャンネルの説明");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setShowBadge(false);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            // The title and body come from the notification payload, not from pushData.
            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.drawable.ic_notifiation_icon)
                    .setGroup(Constants.NotificationGroupKey.CHAT).setColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary))
                    .setContentTitle(firebase_notification.getTitle())
                    .setContentText(firebase_notification.getBody());
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            // The fixed id 0 makes each new push replace the previous notification instead of
            // stacking.
            notificationManager.notify(0, builder.build());

        } else {
            // Path for versions before 8.0: the same notification is built without a channel,
            // using the single-argument builder and Resources.getColor.
            NotificationManager notificationManager
                    = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder
                    = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_notifiation_icon)
                    .setGroup(Constants.NotificationGroupKey.CHAT).setColor(getResources().getColor(R.color.colorPrimary))
                    .setContentTitle(firebase_notification.getTitle())
                    .setContentText(firebase_notification.getBody());
            builder.setContentIntent(pendingIntent);
            builder.setAutoCancel(true);
            notificationManager.notify(0, builder.build());
        }


	}
}
