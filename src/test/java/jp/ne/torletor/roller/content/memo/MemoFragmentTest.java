/*
 * Exercises memos from end to end. They can be written on the event map or on the menu's memo
 * screen, and the tests also cover text checks before sending, paged fetching of a user's memos,
 * and image memos from the gallery or camera. Each test logs in as Hanako and compares the screen
 * with what the server recorded (server.memos, server.memoImage) and with the local memoUseCase.
 * Image tests go through the input bar's source chooser, write a small JPEG where the app reads
 * it, return the activity result and confirm the send dialog. The pixel sizes chosen for each
 * photo are what later assertions read back.
 */
package jp.ne.torletor.roller.content.memo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.ne.torletor.roller.OtherDevice;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.content.map.EventMapTestBase;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.content.navigation.MainNavigationActivity;
import jp.ne.torletor.roller.widget.ImageViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MemoFragmentTest extends EventMapTestBase {

    @Test
    public void aMemoWrittenOnTheMapKeepsItsPlaceAndTheMemoScreenShowsItThere() {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        MapFragment map = openEventMap(main);
        LatLng place = new LatLng(35.6790, 139.7690);
        // The tapped place becomes the memo's position; btnMemo then opens a dialog that shows the
        // location type label.
        googleMap(map).performMapClick(place);
        click(map.getView().findViewById(R.id.btnMemo));
        settle();
        MemoDialogFragment dialog = (MemoDialogFragment) main.getSupportFragmentManager().findFragmentByTag(MemoDialogFragment.TAG);
        View memo = dialog.getView();
        assertTrue(visibleTexts(memo).contains(main.getString(R.string.chat_type_location)));

        send(memo, "Water fountain");
        // Memo 1 of user 1 on the server carries both the text and the tapped latitude.
        JsonObject sent = server.memos(1).get(0);
        assertEquals("Water fountain", sent.get("message").getAsString());
        assertEquals(place.latitude, sent.getAsJsonObject("position").get("latitude").getAsDouble(), 0);
        assertTrue(visibleTexts(memo).contains("Water fountain"));
        // btnClose has to remove the MemoDialogFragment from the manager, not only hide it.
        click(memo.findViewById(R.id.btnClose));
        settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(MemoDialogFragment.TAG));

        // the memo screen of the menu lists it and shows its place on the user's own map
        MemoFragment screen = openMemoScreen(main);
        // The locally stored memo keeps the tapped longitude too.
        assertEquals(place.longitude, screen.memoUseCase.getUserMemo(1).get().getPostedLongitude(), 0);
        View row = row(screen, 0);
        assertTrue(visibleTexts(row).contains("Water fountain"));
        // btnToLocation opens the user's own map, centred on the memo's place with a marker titled
        // by its text.
        click(row.findViewById(R.id.btnToLocation));
        settle();
        MapFragment own = map(main);
        assertEquals(place, googleMap(own).getCameraPosition().target);
        assertEquals(place, marker(googleMap(own), "Water fountain").getPosition());
    }

    @Test
    public void blankAndOverlongMemosAreNotSent() {
        View screen = openMemoScreen(login(HANAKO_MAIL, HANAKO_PASSWORD)).getView();

        send(screen, "   ");
        // Neither a text of only spaces nor one of 500 characters reaches the server, and the
        // latest toast is the length message.
        send(screen, "a".repeat(500));

        assertEquals("500文字以下で入力してください。", ShadowToast.getTextOfLatestToast());
        assertTrue(server.memos(1).isEmpty());
    }

    @Test
    public void theMemoScreenFetchesTheUsersMemosInPages() {
        OtherDevice phone = OtherDevice.login(server.baseUrl(), HANAKO_MAIL, HANAKO_PASSWORD);
        // 501 memos fill one page of 500 and start a second.
        for (int i = 1; i <= 501; i++) {
            JsonObject memo = new JsonObject();
            memo.addProperty("message", "memo " + i);
            phone.post("memo/send", memo);
        }
        // the server's numbering then leaves out more than a page
        server.skipSeqNos(600);
        // After 600 unused numbers, more than a page wide, one more memo is sent. Finding it in
        // the list shows that fetching continues past the empty run.
        JsonObject memo = new JsonObject();
        memo.addProperty("message", "memo after the gap");
        phone.post("memo/send", memo);

        MemoFragment screen = openMemoScreen(login(HANAKO_MAIL, HANAKO_PASSWORD));

        // 502 is the 501 memos plus the one after the gap, counted both in the use case and in the
        // list adapter.
        assertEquals(502, screen.memoUseCase.getUserMemos().size());
        ListView list = screen.getView().findViewById(R.id.lvwMain);
        assertEquals(502, list.getAdapter().getCount());
        // Positions 500 and 501 check the order: the last memo before the gap, then the one after
        // it.
        assertEquals("memo 501", ((jp.ne.torletor.roller.db.entity.Memo) list.getAdapter().getItem(500)).getMessage());
        assertEquals("memo after the gap", ((jp.ne.torletor.roller.db.entity.Memo) list.getAdapter().getItem(501)).getMessage());
    }

    @Test
    public void aPickedImageIsSentAsAnImageMemoAndOpensInTheViewer() throws IOException {
        // Storage permissions are granted before the chooser is used, so the gallery branch can
        // start its intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        MemoFragment screen = openMemoScreen(main);

        ShadowActivity.IntentForResult pick = chooseImageSource(main, screen, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File picked = new File(main.getCacheDir(), "gallery/walk.jpg");
        picked.getParentFile().mkdirs();
        // A 40x30 JPEG in the cache is what the gallery result points at. Its width is checked on
        // the upload and its height in the viewer.
        writeJpeg(picked, 40, 30);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        confirmSend();

        assertTrue(server.memos(1).get(0).get("isImage").getAsBoolean());
        // The server's image for memo 1 of user 1 decodes back to the picked width of 40.
        Bitmap uploaded = BitmapFactory.decodeByteArray(server.memoImage(1, 1), 0, server.memoImage(1, 1).length);
        assertEquals(40, uploaded.getWidth());
        ImageView image = row(screen, 0).findViewById(R.id.memoImage);
        assertEquals(View.VISIBLE, image.getVisibility());

        click(image);
        // Tapping the row's image starts ImageViewActivity with the same picture, 30 pixels high.
        ImageViewActivity viewer = (ImageViewActivity) followStartedActivity();
        Bitmap shown = ((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.img_image_view)).getDrawable()).getBitmap();
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void aCameraPhotoIsSentAsAnImageMemo() throws IOException {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);

        ShadowActivity.IntentForResult capture = sendCameraPhoto(main, openMemoScreen(main));

        // The camera path starts ACTION_IMAGE_CAPTURE, and the upload has the 48-pixel height that
        // sendCameraPhoto wrote.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Bitmap uploaded = BitmapFactory.decodeByteArray(server.memoImage(1, 1), 0, server.memoImage(1, 1).length);
        assertEquals(48, uploaded.getHeight());
    }

    @Test
    public void anImageMemoTheServerFailsEndsTheProgressAndIsNotKept() throws IOException {
        MainNavigationActivity main = login(HANAKO_MAIL, HANAKO_PASSWORD);
        MemoFragment screen = openMemoScreen(main);
        // Marking memo/send/image as failing makes the server refuse the image upload.
        server.setFailing("memo/send/image", true);

        sendCameraPhoto(main, screen);

        // After the failure the progress bar is hidden again and no memo stays in the local store.
        assertEquals(View.GONE, screen.getView().findViewById(R.id.progressBar).getVisibility());
        assertTrue(screen.memoUseCase.getUserMemos().isEmpty());
    }

    @Test
    public void anImageMemoWithoutALocalCopyIsFetchedForItsRow() throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap photo = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // This 20x10 image memo is posted from another device, so the app starts without a local
        // copy of its bytes.
        OtherDevice.login(server.baseUrl(), HANAKO_MAIL, HANAKO_PASSWORD)
                .postImage("memo/send/image", "memo_req", new JsonObject(), "blue.jpg", jpeg.toByteArray());

        MemoFragment screen = openMemoScreen(login(HANAKO_MAIL, HANAKO_PASSWORD));
        ImageView image = row(screen, 0).findViewById(R.id.memoImage);
        // Settling after the row is taken lets the fetch of its image finish before the checks.
        settle();

        assertEquals(View.VISIBLE, image.getVisibility());
        assertEquals(20, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The fetched bytes are kept with the memo locally, with the same length as the JPEG that
        // was posted.
        assertEquals(jpeg.size(), screen.memoUseCase.getUserMemo(1).get().getImage().getImageData().length);
    }

    // ---------------------------------------------------------------- helpers

    /** The memo entry of the main screen's menu. */
    private MemoFragment openMemoScreen(MainNavigationActivity main) {
        // Choosing title_nav_message in the menu switches the main screen to MemoFragment.
        chooseMenu(main, R.string.title_nav_message);
        return shownFragment(main, MemoFragment.class);
    }

    private void send(View memoScreen, String text) {
        ((TextView) memoScreen.findViewById(R.id.edtMsg)).setText(text);
        // The text is committed with btnCommitMessage, and settle lets any send and toast complete
        // before the caller checks.
        click(memoScreen.findViewById(R.id.btnCommitMessage));
        settle();
    }

    private static View row(MemoFragment screen, int position) {
        ListView list = screen.getView().findViewById(R.id.lvwMain);
        // populateItems makes the adapter's rows children of the list, so getChildAt can find a
        // row by position.
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    /** The image button of the input bar, then the source: 0 camera, 1 gallery; returns what it starts. */
    private ShadowActivity.IntentForResult chooseImageSource(MainNavigationActivity main, MemoFragment screen, int which) {
        click(screen.getView().findViewById(R.id.btnGallery));
        // The source chooser is the latest AlertDialog; clicking its list item 0 or 1 picks the
        // camera or the gallery.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(which);
        settle();
        // Returns the intent the chosen source started for a result, which the caller answers with
        // receiveResult.
        return shadowOf(main).getNextStartedActivityForResult();
    }

    /** Takes a 64x48 photo with the camera (the permissions allowed) and sends it; returns the camera's request. */
    private ShadowActivity.IntentForResult sendCameraPhoto(MainNavigationActivity main, MemoFragment screen) throws IOException {
        // Camera permission is granted together with the storage ones before the camera is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowActivity.IntentForResult capture = chooseImageSource(main, screen, 0);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes its photo where the app's file provider points it
        writeJpeg(new File(main.getCacheDir(), output.getLastPathSegment()), 64, 48);
        // The result is RESULT_OK with no data intent, so the photo can come only from the file
        // named in EXTRA_OUTPUT.
        shadowOf(main).receiveResult(capture.intent, Activity.RESULT_OK, null);
        confirmSend();
        return capture;
    }

    private void confirmSend() {
        // Both settles are needed: the first lets the send dialog appear, and the second lets the
        // send finish after its positive button.
        settle();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        settle();
    }

    private static void writeJpeg(File file, int width, int height) throws IOException {
        Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The colour is a plain fill; the assertions read only the width and height.
        photo.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
