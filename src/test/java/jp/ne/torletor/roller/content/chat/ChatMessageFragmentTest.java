/*
 * Tests the chat screen of a shared event against the fake server. The tests cover showing and
 * sending messages, refresh by timer and by push, loading long histories, announcements, a chat
 * that carries a location from the map, a chosen recipient, voice input, and images from the
 * camera or the gallery. Most tests open the chat through openMorningWalkChat, which logs in,
 * skips the activities opened after login, shares the event and taps its chat button. What was
 * sent is read back from the server's chats for event 1. Rows are found with rowView, which
 * scrolls the list one window at a time until a row shows the text, so the assertions do not
 * depend on what happens to be on screen.
 */
package jp.ne.torletor.roller.content.chat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.ne.torletor.roller.AppTestBase;
import jp.ne.torletor.roller.OtherDevice;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.service.android.MyFirebaseMessagingService;
import jp.ne.torletor.roller.widget.ImageViewActivity;
import jp.ne.torletor.roller.widget.UserListActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ChatMessageFragmentTest extends AppTestBase {

    /**
     * Set by openMorningWalkChat or by the map test; its shadow answers the activities the chat
     * starts for a result.
     */
    private MainNavigationActivity main;

    @Test
    public void showsTheChatOfASharedEventAndSendsAText() {
        ChatMessageFragment chat = openMorningWalkChat();

        // One of the event's seeded messages, shown with the label checked below and the
        // colorBalloonHonbu balloon colour.
        View admin = row(chat, "Welcome to the morning walk. Please meet at the north exit.");
        assertTrue(visibleTexts(admin).contains("管理者"));
        assertEquals(chat.getResources().getColor(R.color.colorBalloonHonbu), balloonColor(admin));
        // The user's own messages show no sender name and a white balloon.
        View own = row(chat, "Good morning, I am at the gate.");
        assertFalse(visibleTexts(own).contains("Hanako W."));
        assertEquals(Color.WHITE, balloonColor(own));

        send(chat, "On my way");

        // The last chat of event 1 on the server is the one just sent, from user id 1.
        JsonObject sent = last(server.chats(1));
        assertEquals("On my way", sent.get("message").getAsString());
        assertEquals(1, sent.get("fromUserId").getAsInt());
        // Sending clears the input.
        assertEquals("", input(chat).getText().toString());
        row(chat, "On my way");
    }

    @Test
    public void blankAndTooLongMessagesAreRefusedAndTheNextIsSent() {
        ChatMessageFragment chat = openMorningWalkChat();

        // A text of only whitespace and a text of 500 characters are both refused.
        send(chat, "  \n ");
        send(chat, "a".repeat(500));

        assertEquals("500文字以下で入力してください。", ShadowToast.getTextOfLatestToast());
        // The server still holds only the two chats the event starts with.
        assertEquals(2, server.chats(1).size());
        // 499 characters is accepted, so with 500 refused it is the longest allowed.
        send(chat, "a".repeat(499));
        assertEquals("a".repeat(499), last(server.chats(1)).get("message").getAsString());
    }

    @Test
    public void refreshesEvery15SecondsWithNewMembersAndTellsOfNewMessages() {
        ChatMessageFragment chat = openMorningWalkChat();
        // The second user joins after the chat opened, so the screen can only show that user's
        // name once a refresh brings the members.
        int taro = addTaro();
        server.addChat(1, taro, "Taro here, five minutes late.");

        // Nothing has been refreshed at 14 seconds; the 15th second brings the refresh.
        passTime(Duration.ofSeconds(14));
        assertTrue(texts(chat).stream().noneMatch(t -> t.startsWith("Taro here")));
        passTime(Duration.ofSeconds(1));

        View taros = row(chat, "Taro here, five minutes late.");
        assertTrue(visibleTexts(taros).contains("Taro T."));
        assertEquals(chat.getResources().getColor(R.color.colorBasic), balloonColor(taros));
        // A refresh that finds another member's message also shows the new-chat toast.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.message_new_chat), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadsChatsBeyondOneWindowOf500() {
        // Adds 1098 chats to the two seeded ones, 1100 in all, which is more than two windows of
        // 500, so loading must go on until the last one.
        for (int i = 3; i <= 1100; i++) {
            server.addChat(1, null, "notice " + i);
        }

        ChatMessageFragment chat = openMorningWalkChat();

        ListView list = chat.getView().findViewById(R.id.lvwMain);
        assertEquals(1100, list.getAdapter().getCount());
        row(chat, "notice 1100");
    }

    @Test
    public void loadsChatsAfterAGapInTheNumberingWiderThanAWindow() {
        // Leaves a gap of 600 numbers, wider than one window of 500, before the next chat, so the
        // loading has to continue past windows that hold no chats.
        server.skipSeqNos(600);
        server.addChat(1, null, "after the gap");

        ChatMessageFragment chat = openMorningWalkChat();

        ListView list = chat.getView().findViewById(R.id.lvwMain);
        // Two seeded chats plus the one after the gap.
        assertEquals(3, list.getAdapter().getCount());
        row(chat, "after the gap");
    }

    @Test
    public void announcementsShowTheLatestAndLeadToTheAnnouncedMessages() {
        // 38 extra chats make the list long enough to open scrolled to its end, past position 1.
        for (int i = 3; i <= 40; i++) {
            server.addChat(1, null, "notice " + i);
        }
        server.addChatAnnounce(1, 2);
        ChatMessageFragment chat = openMorningWalkChat();
        ListView messages = chat.getView().findViewById(R.id.lvwMain);
        assertTrue(messages.getFirstVisiblePosition() > 1);

        assertEquals(Arrays.asList("Hanako W.", "Good morning, I am at the gate."),
                visibleTexts(chat.getView().findViewById(R.id.view_announce)));
        click(chat.getView().findViewById(R.id.view_announce));
        settle();
        // Tapping the banner scrolls the messages to the announced chat at position 1.
        assertEquals(1, messages.getFirstVisiblePosition());

        click(chat.getView().findViewById(R.id.view_announce_open));
        ListView announcements = chat.getView().findViewById(R.id.list_announce);
        // Two announcements are listed; picking the one at index 1 scrolls the messages to
        // position 0 and hides the list.
        assertEquals(2, announcements.getAdapter().getCount());
        announcements.performItemClick(null, 1, announcements.getAdapter().getItemId(1));
        settle();
        assertEquals(0, messages.getFirstVisiblePosition());
        assertEquals(View.GONE, chat.getView().findViewById(R.id.view_announce_list).getVisibility());
    }

    @Test
    public void aPushedChatRefreshesTheVisibleChat() {
        ChatMessageFragment chat = openMorningWalkChat();
        server.addChat(1, null, "The walk starts in 10 minutes.");

        // The push arrives while the chat of the same event is visible, so it refreshes the list
        // and posts no notification.
        push("CHAT", "1");

        row(chat, "The walk starts in 10 minutes.");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class))
                .getAllNotifications().isEmpty());
    }

    @Test
    public void fromTheMapAChatCarriesTheTappedLocation() {
        main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        ListView events = shareMorningWalk(main);
        // The map button of the shared event's row opens MapFragment, and the map counts as ready
        // once its private googleMap field, read through reflection, is set.
        click(rowView(events, "Morning Walk").findViewById(R.id.icMap));
        until("the map", () -> shownFragment(main, MapFragment.class) != null);
        MapFragment map = shownFragment(main, MapFragment.class);
        until("the map to be ready", () -> ReflectionHelpers.getField(map, "googleMap") != null);
        ((GoogleMap) ReflectionHelpers.getField(map, "googleMap")).performMapClick(new LatLng(35.6840, 139.7660));

        click(map.getView().findViewById(R.id.btnChat));
        settle();
        ChatMessageFragment chat = shownFragment(main, ChatMessageFragment.class);
        assertTrue(chat.getParentFragment() instanceof ChatMessageDialogFragment);
        // Opened from the map, the chat sits inside ChatMessageDialogFragment and its type label
        // marks that the chat carries the tapped position.
        assertEquals("位置情報付き", ((TextView) chat.getView().findViewById(R.id.lblChatType)).getText().toString());
        send(chat, "Here is the gate.");

        JsonObject position = last(server.chats(1)).getAsJsonObject("position");
        // The coordinates must match the tapped point to within 1e-9 degrees.
        assertEquals(35.6840, position.get("latitude").getAsDouble(), 1e-9);
        assertEquals(139.7660, position.get("longitude").getAsDouble(), 1e-9);

        click(chat.getView().findViewById(R.id.btnClose));
        settle();
        // Closing removes every chat fragment and leaves the map visible.
        assertTrue(shownFragments(main).stream().noneMatch(f -> f instanceof ChatMessageFragment));
        assertTrue(map.isVisible());
    }

    @Test
    public void sendsToTheRecipientChosenFromTheMemberList() {
        int taro = addTaro();
        ChatMessageFragment chat = openMorningWalkChat();

        click(chat.getView().findViewById(R.id.btnTargetUser));
        UserListActivity users = (UserListActivity) followStartedActivity();
        ListView list = users.findViewById(R.id.userListView);
        layout(list);
        // The member list holds a single row, the added user's.
        assertEquals(1, list.getChildCount());
        click(list.getChildAt(0).findViewById(R.id.userMainArea));
        settle();

        assertTrue(users.isFinishing());
        // The type label names the chosen recipient; after sending, the sent row names the
        // recipient and the label is hidden.
        assertEquals("宛先: Taro T.", ((TextView) chat.getView().findViewById(R.id.lblChatType)).getText().toString());
        send(chat, "Can you bring the map?");

        assertEquals(taro, last(server.chats(1)).get("toUserId").getAsInt());
        assertTrue(visibleTexts(row(chat, "Can you bring the map?")).contains("To:Taro T."));
        assertEquals(View.GONE, chat.getView().findViewById(R.id.lblChatType).getVisibility());
        // the screen opened from the event list stays one: a tap on a message keeps it
        click(rowView(chat.getView().findViewById(R.id.lvwMain), "Can you bring the map?").findViewById(R.id.bblLayout));
        assertTrue(chat.isVisible());
    }

    @Test
    public void voiceInputFillsTheInputWhenARecogniserAnswers() throws Exception {
        ChatMessageFragment chat = openMorningWalkChat();
        View mic = chat.getView().findViewById(R.id.btnMic);

        click(mic);
        // With no activity that handles ACTION_RECOGNIZE_SPEECH, the mic shows the unsupported
        // toast and starts nothing.
        assertEquals(chat.getString(R.string.message_unsupported_voice_to_text), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivityForResult());

        // a speech recogniser app is installed
        ComponentName recogniser = new ComponentName("com.example.speech", "com.example.speech.Recogniser");
        // Registers an activity with a filter for the recognise action, so the package manager
        // resolves the intent to it.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(recogniser);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(recogniser, new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
        input(chat).setText("Meet at ");
        click(mic);
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());

        ArrayList<String> heard = new ArrayList<>();
        heard.add("the north exit");
        heard.add("the nose exit");
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));

        // Only the first result is used, appended to the existing text: "Meet at " plus "the north
        // exit".
        assertEquals("Meet at the north exit", input(chat).getText().toString());
    }

    @Test
    public void sendsAPhotoTakenWithTheCamera() throws Exception {
        prepareImageSources();
        ChatMessageFragment chat = openMorningWalkChat();

        chooseImageSource(chat, 0);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo through the app's FileProvider
        Robolectric.buildContentProvider(FileProvider.class).create(main.getPackageManager()
                .resolveContentProvider(output.getAuthority(), PackageManager.GET_META_DATA));
        // Writes the JPEG to the output URI the camera intent carried, through the FileProvider
        // created just above.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(jpeg(Color.BLUE));
        }
        // The camera result carries no data, so the app has to read the photo from the URI it
        // passed.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        confirm();

        JsonObject sent = last(server.chats(1));
        assertTrue(sent.get("isImage").getAsBoolean());
        Bitmap uploaded = decode(server.chatImage(1, sent.get("seqNo").getAsInt()));
        // JPEG shifts colours slightly, so the pixel is checked against ranges, blue above 200 and
        // red below 50, rather than for equality.
        assertTrue(Color.blue(uploaded.getPixel(4, 4)) > 200 && Color.red(uploaded.getPixel(4, 4)) < 50);
        assertEquals(View.VISIBLE, lastRow(chat).findViewById(R.id.windowContentImage).getVisibility());
        // The progress bar is hidden once the upload finishes.
        assertEquals(View.GONE, chat.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void sendsEveryImagePickedFromTheGallery() throws Exception {
        prepareImageSources();
        ChatMessageFragment chat = openMorningWalkChat();

        chooseImageSource(chat, 1);
        Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Intent picked = new Intent();
        // Both images are put in ClipData, the way a gallery that allows several picks returns
        // them.
        picked.setClipData(ClipData.newRawUri("picked", picture("red.jpg", jpeg(Color.RED))));
        picked.getClipData().addItem(new ClipData.Item(picture("green.jpg", jpeg(Color.GREEN))));
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, picked);
        confirm();

        List<JsonObject> chats = server.chats(1);
        // Two seeded chats plus one per image, with chat numbers 3 and 4 holding the images; the
        // ternary below accepts red then green as well as green then red.
        assertEquals(4, chats.size());
        // both images, in whichever order their uploads arrived
        int first = decode(server.chatImage(1, 3)).getPixel(4, 4);
        int second = decode(server.chatImage(1, 4)).getPixel(4, 4);
        assertTrue(Color.red(first) > 200 ? Color.green(second) > 200 : Color.green(first) > 200 && Color.red(second) > 200);
        assertEquals(View.GONE, chat.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void afterAnImageTheServerFailedTheNextImageSentEndsTheProgress() throws Exception {
        prepareImageSources();
        ChatMessageFragment chat = openMorningWalkChat();

        // The first upload fails on the server; the test then checks that a later successful
        // upload still hides the progress bar.
        server.setFailing("chat/send/image", true);
        pick(chat, picture("red.jpg", jpeg(Color.RED)));
        server.setFailing("chat/send/image", false);
        pick(chat, picture("green.jpg", jpeg(Color.GREEN)));

        // Only the second image is stored: two seeded chats plus one.
        assertEquals(3, server.chats(1).size());
        assertEquals(View.GONE, chat.getView().findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void fetchesAnImageSentByAnotherMemberAndShowsItFullScreen() throws Exception {
        addTaro();
        JsonObject request = new JsonObject();
        request.addProperty("eventId", 1);
        // The second user posts an image from another device straight to the server, before this
        // device opens the chat.
        OtherDevice.login(server.baseUrl(), TARO_MAIL, TARO_PASSWORD).postImage("chat/send/image", "chat_req", request, "photo.jpg", jpeg(Color.RED));
        ChatMessageFragment chat = openMorningWalkChat();

        ImageView image = lastRow(chat).findViewById(R.id.windowContentImage);
        assertEquals(View.VISIBLE, image.getVisibility());
        // The row also shows the sender's name.
        row(chat, "Taro T.");

        click(image);
        // A tap opens ImageViewActivity, and a red pixel there shows that the right image arrived.
        ImageViewActivity viewer = (ImageViewActivity) followStartedActivity();
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.img_image_view)).getDrawable()).getBitmap();
        assertTrue(Color.red(shown.getPixel(4, 4)) > 200);
    }

    @Test
    public void imagesThatCannotBeReadAreNotSent() throws Exception {
        prepareImageSources();
        ChatMessageFragment chat = openMorningWalkChat();

        // the camera answers without having written the photo
        chooseImageSource(chat, 0);
        // The camera answers OK without anything written to its output URI, so reading the photo
        // fails and a toast reports it.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals("画像ファイルの保存に失敗しました。", ShadowToast.getTextOfLatestToast());

        // a picked file that is gone
        pick(chat, Uri.fromFile(new File(main.getFilesDir(), "gone.jpg")));
        // A URI pointing to a file that was never created fails with its own toast.
        assertEquals("ファイルの送信に失敗しました。", ShadowToast.getTextOfLatestToast());

        // Neither image reached the server, and the progress bar is hidden after both failures.
        assertEquals(2, server.chats(1).size());
        assertEquals(View.GONE, chat.getView().findViewById(R.id.progressBar).getVisibility());
    }

    /*----------------------------------------------------------------------------------------*/

    /** Logs in, shares the Morning Walk (location button of its row) and opens its chat (chat button). */
    private ChatMessageFragment openMorningWalkChat() {
        main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        while (shadowOf(main).getNextStartedActivityForResult() != null) ; // the tutorial, opened after login
        ListView list = shareMorningWalk(main);
        click(rowView(list, "Morning Walk").findViewById(R.id.icChat));
        until("the chat screen", () -> shownFragment(main, ChatMessageFragment.class) != null);
        return shownFragment(main, ChatMessageFragment.class);
    }

    private void send(ChatMessageFragment chat, String message) {
        input(chat).setText(message);
        View button = chat.getView().findViewById(R.id.btnCommitMessage);
        // Fails with a message if the send button is off, rather than letting the click do nothing
        // unnoticed.
        assertTrue("send button disabled", button.isEnabled());
        click(button);
        settle();
    }

    /** Delivers a push with a notification part to the app's messaging service, as FCM does. */
    private static void push(String messageType, String eventId) {
        // The gcm.notification extras form the notification part the Firebase messaging library
        // reads from the intent; messageType and eventId are the data the app acts on.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "sender")
                .putExtra("gcm.notification.title", "Roller")
                .putExtra("gcm.notification.body", "A new message")
                .putExtra("messageType", messageType)
                .putExtra("eventId", eventId);
        // Creating the service and then calling startCommand with the intent delivers the message
        // the way a started service would receive it.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static void prepareImageSources() {
        // Grants the camera and storage permissions in advance, so the image sources open without
        // permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The media button, then a choice of its dialog: 0 camera, 1 gallery. */
    private void chooseImageSource(ChatMessageFragment chat, int which) {
        click(chat.getView().findViewById(R.id.btnGallery));
        // The chooser is an AppCompat dialog list; the row view is built from the adapter because
        // the list may not be laid out yet.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        settle();
    }

    /** Answers the confirmation dialog with its positive button. */
    private void confirm() {
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    private void pick(ChatMessageFragment chat, Uri picture) {
        chooseImageSource(chat, 1);
        // The picked image comes back as the result intent's data URI, a single pick unlike the
        // ClipData of the gallery test.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picture));
        confirm();
    }

    /** A picture in the device's storage, as a gallery hands it over. */
    private Uri picture(String name, byte[] bytes) throws IOException {
        File dir = new File(main.getFilesDir(), "Pictures");
        // mkdirs returns false when the folder already exists from an earlier picture; Files.write
        // works in either case.
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file);
    }

    /** A JPEG photo of one colour. */
    private static byte[] jpeg(int color) {
        // Fills a 64x48 ARGB bitmap with one colour and compresses it at quality 90; the tests
        // sample pixel (4, 4), well inside the image.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private View lastRow(ChatMessageFragment chat) {
        settle();
        ListView list = chat.getView().findViewById(R.id.lvwMain);
        // Selects the last item and lays the list out, so its last child is the last row.
        list.setSelection(list.getAdapter().getCount() - 1);
        layout(list);
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static EditText input(ChatMessageFragment chat) {
        return chat.getView().findViewById(R.id.edtMsg);
    }

    /** The chat row showing the text (the list scrolled to it). */
    private View row(ChatMessageFragment chat, String text) {
        settle();
        return rowView(chat.getView().findViewById(R.id.lvwMain), text);
    }

    private static int balloonColor(View row) {
        // Reads the balloon's colour from its private balloonColor field through reflection.
        return ReflectionHelpers.getField(row.findViewById(R.id.bblLayout), "balloonColor");
    }

    private List<String> texts(ChatMessageFragment chat) {
        settle();
        ListView list = chat.getView().findViewById(R.id.lvwMain);
        // Only the laid-out rows are read, so the result is what is on screen and not every
        // message.
        layout(list);
        return visibleTexts(list);
    }

    private static View rowView(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Scrolls so that row i is the first visible one and checks each child, then moves i
            // to the last visible row so that each window is searched once; for example, with rows
            // 0 to 9 visible, i becomes 9 and the loop's increment goes on to 10.
            list.setSelection(i);
            layout(list);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (visibleTexts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
            }
            i = Math.max(i, list.getLastVisiblePosition());
        }
        // Throws when no row in the whole adapter shows the text, which makes row() an assertion
        // as well.
        throw new AssertionError("no row shows " + text);
    }
}
