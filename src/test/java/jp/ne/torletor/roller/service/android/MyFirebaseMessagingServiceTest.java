/*
 * Tests MyFirebaseMessagingService by building it with the intents that FCM delivers. A new token
 * is kept in the DataStore preferences and sent to the server for the logged-in user, either at
 * once or at the next login. A chat push with a notification part posts a notification on the
 * Roller notify channel. Tapping that notification, or a tray tap that reaches the splash, opens
 * the event's chat.
 */
package jp.ne.torletor.roller.service.android;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.time.Duration;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.chat.ChatMessageFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.content.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyFirebaseMessagingServiceTest extends AppTestBase {

    @Test
    public void aNewTokenIsRegisteredWithSnsAndSentToTheServer() throws Exception {
        login(HANAKO_MAIL, HANAKO_PASSWORD);
        FirebaseInstanceId.getInstance().deleteInstanceId();  // Firebase issues a new token
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();

        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));

        assertEquals(token, server.deviceToken(1));
        assertEquals(token, store().getString("DeviceToken", null));
        // Registering the token yields an endpoint ARN, kept non-empty under EndpointArn next to
        // DeviceToken.
        assertFalse(store().getString("EndpointArn", "").isEmpty());
    }

    @Test
    public void aTokenIssuedBeforeLoginIsSentAtLogin() throws Exception {
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();

        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", token));
        assertEquals(token, store().getString("DeviceToken", null));
        // Before login the token is kept only locally; the server has none for user 1 until login
        // sends it.
        assertNull(server.deviceToken(1));

        login(HANAKO_MAIL, HANAKO_PASSWORD);
        assertEquals(token, server.deviceToken(1));
    }

    @Test
    public void aChatPushOutsideTheChatPostsANotificationThatOpensTheChat() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        // Shares Morning Walk, event 1, whose chat the push below names.
        shareMorningWalk(main);

        deliver(chatPush("1"));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Roller notify", notification.getChannelId());
        // Title and text come from the push's gcm.notification.title and gcm.notification.body
        // extras.
        assertEquals("Hanako", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Taro: see you at the gate", notification.extras.getString(Notification.EXTRA_TEXT));

        // The main activity is paused and stopped first, as when the user is elsewhere while
        // tapping the notification.
        covered(main);
        // The notification's PendingIntent keeps the intent it fires; launching that intent must
        // open the chat of event 1.
        MainNavigationActivity opened = launch(MainNavigationActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
        assertEquals(1, chatShown(opened).eventId);
    }

    @Test
    public void onlyPushesWithANotificationPartAndNotForTheChatShownPostANotification() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        ListView events = shareMorningWalk(main);
        click(row(events, "Morning Walk").findViewById(R.id.icChat));
        chatShown(main);

        // data only
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("messageType", "CHAT").putExtra("eventId", "1"));
        // A push without gcm.notification extras posts nothing.
        assertTrue(notifications().getAllNotifications().isEmpty());
        // another event's chat than the one shown

        deliver(chatPush("2"));
        // The push for event 2 is posted although event 1's chat is on screen.
        assertEquals(1, notifications().getAllNotifications().size());
    }

    @Test
    public void theSplashKeepsTheChatOfATappedTrayNotification() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        shareMorningWalk(main);

        // with the app in the background the system shows the push; its tap starts the launcher
        covered(main);
        // The extras match the data keys of chatPush, as a tap on a system-shown push carries its
        // data to the launcher activity.
        launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("messageType", "CHAT").putExtra("eventId", "1").putExtra("message", "Taro: see you"));
        passTime(Duration.ofSeconds(1));
        // After a second the splash has started the main screen, which must open event 1's chat.
        MainNavigationActivity opened = (MainNavigationActivity) followStartedActivity();

        assertEquals(1, chatShown(opened).eventId);
    }

    /*----------------------------------------------------------------------------------------*/

    /** FCM hands the intent to the app's messaging service. */
    private void deliver(Intent intent) {
        // Robolectric builds and starts the service with the intent, taking FCM's place in handing
        // it over.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        settle();
    }

    private static Intent chatPush(String eventId) {
        // The gcm.notification.* extras form the notification part FCM puts in the intent;
        // messageType, eventId and message are the app's data.
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "1234567890")
                .putExtra("gcm.notification.title", "Hanako")
                .putExtra("gcm.notification.body", "Taro: see you at the gate")
                .putExtra("messageType", "CHAT")
                .putExtra("eventId", eventId)
                .putExtra("message", "Taro: see you at the gate");
    }

    /** Another screen comes over the activity (or the user leaves the app): it pauses and stops. */
    private static void covered(Activity activity) {
        // Pause comes before stop, the order Android calls them in.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnStop(activity);
    }

    private ChatMessageFragment chatShown(MainNavigationActivity main) {
        // until waits for the chat fragment to appear before it is returned, so callers can read
        // its eventId.
        until("the chat", () -> shownFragment(main, ChatMessageFragment.class) != null);
        return shownFragment(main, ChatMessageFragment.class);
    }

    private static org.robolectric.shadows.ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    /** The app's own preferences file of device data. */
    private static SharedPreferences store() {
        // DeviceToken and EndpointArn are read from this file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("DataStore", Context.MODE_PRIVATE);
    }
}
