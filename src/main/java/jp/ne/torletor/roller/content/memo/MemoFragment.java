/*
 * Shows the user's memo list in a ListView and lets the user post text, gallery images or camera
 * photos as new memos, optionally tagged with a map location. Arguments arrive as a sticky object
 * in global properties and are read in onCreate. They set whether the screen is embedded from the
 * map, which memo to jump to and which location to attach. Sends go through the injected use case.
 * Results come back as EventBus events, received only between onResume and onPause, which refill
 * or append to the shared memos list and refresh the adapter. Tapping a located memo, or the close
 * button, hands a location to the map screen and either closes the parent dialog or replaces the
 * content frame with a map.
 */
package jp.ne.torletor.roller.content.memo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.api.event.GetMemoListApiEvent;
import jp.ne.torletor.roller.api.event.SendMemoApiEvent;
import jp.ne.torletor.roller.content.BaseFragment;
import jp.ne.torletor.roller.content.map.MapFragment;
import jp.ne.torletor.roller.db.entity.Memo;
import jp.ne.torletor.roller.db.entity.MemoImage;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.model.interfaces.memo.IMemoUseCase;
import jp.ne.torletor.roller.utility.DcAsyncs;
import jp.ne.torletor.roller.utility.DcFiles;
import jp.ne.torletor.roller.utility.DcPermissions;
import jp.ne.torletor.roller.utility.DcViews;
import jp.ne.torletor.roller.widget.ImageViewActivity;
import jp.ne.torletor.roller.widget.MessageInputView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoFragment extends BaseFragment {

    public static final String TAG = "MemoFragment";

    /**
     * The field is final and only changed in place with clear, addAll and add; each change in the
     * event handlers is followed by notifyDataSetChanged on the adapter built over it.
     */
    private final List<Memo> memos = Lists.newArrayList();

    private ListView lvMemo;
    private ProgressBar progressBar;
    AppCompatImageButton btnClose;

    private MemoAdapter memoAdapter;
    private TextView lblMemoType;
    /**
     * Location attached to outgoing text and image memos. It is set from arguments and nulled by
     * clearMemoTypes; when it is null, sends pass null as the location.
     */
    private LatLng locationTapMap;
    private MessageInputView inputView;
    private InputMethodManager inputMethodManager;
    /**
     * Decides whether the close button is shown and whether leaving closes the parent
     * MemoDialogFragment or replaces the content frame with a map.
     */
    private boolean isFromMapView = false;

    /**
     * Seq number of the memo to select when the view is built; it stays 0 when no argument
     * supplies one.
     */
    private int initDisplaySeq = 0;

    @Inject
    IMemoUseCase memoUseCase;

    public static MemoFragment newInstance() {
        return new MemoFragment();
    }

    /**
     * The arguments travel as a sticky object rather than a Bundle, and the new instance's
     * onCreate reads them, so they must be set before the fragment is created.
     */
    public static MemoFragment newInstance(final MemoFragmentArguments arguments) {
        RollerApplication.get().globalProperties().setObjectSticky(arguments);
        return new MemoFragment();
    }

    ////////////////////////////////////////////////////////////////
    // override


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the no-argument newInstance nothing is present and the defaults stay: not from map,
        // no location, seq 0.
        final Optional<MemoFragmentArguments> optional = globalProperties().getStickyObject(MemoFragmentArguments.class);
        if (optional.isPresent()) {

            setMemoTypes(optional.get());
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_memo, container, false);

        this.progressBar = rootView.findViewById(R.id.progressBar);
        this.lvMemo = rootView.findViewById(R.id.lvwMain);

        // Seeds the list from memos the use case already holds, so the screen has content before
        // the fetch started in onViewCreated answers.
        this.memos.addAll(memoUseCase.getUserMemos());
        if (this.memos.isEmpty()) {
            DcViews.showToast(getContext(), "表示可能なメモがありません");
        }

        final MemoFragment fragment = this;
        this.memoAdapter = new MemoAdapter(getContext(), R.layout.row_memo, memos, this::OnClickListItem);

        this.lvMemo.setAdapter(this.memoAdapter);

        this.btnClose = rootView.findViewById(R.id.btnClose);
        // Hidden outside the map dialog; the click listener below is still attached either way.
        if (!isFromMapView) {

            btnClose.setVisibility(View.GONE);
        }
        this.btnClose.setOnClickListener(v -> fragment.navigateToMap(null, null));

        this.lblMemoType = rootView.findViewById(R.id.lblMemoType);
        this.inputView = rootView.findViewById(R.id.inputView);
        this.inputView.setFragment(fragment);
        this.inputMethodManager = (InputMethodManager) appContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Whitespace-only text is ignored. The commit button stays disabled and the progress bar
        // visible until onSentUserMemo restores them, so a second tap cannot send again while a
        // request is pending.
        this.inputView.getMessageCommitButton().setOnClickListener(view -> {

            final String inputText = fragment.inputView.getEditText().getText().toString();
            if (inputText.trim().isEmpty()) {
                return;
            }
            // The check is >=, so a text whose length equals the constant is already rejected.
            if (inputText.length() >= Constants.INPUT_MESSAGE_MAX_LENGTH) {
                DcViews.showToast(fragment.getContext(), "500文字以下で入力してください。");
                return;
            }
            fragment.inputView.getMessageCommitButton().setEnabled(false);
            DcViews.showProgress(fragment.progressBar);

            // Read at tap time, so a location cleared by clearMemoTypes is no longer attached.
            final LatLng location = fragment.locationTapMap;
            fragment.memoUseCase.sendUserMemo(inputText, location);
        });

        initMemoTypeLabel();

        // 後からリストの位置をジャンプする場合、リスト初期化後に操作する
        Stream.of(memos)
                .filter(m -> m.getSeqNo() == initDisplaySeq)
                .findFirst()
                .ifPresent(m -> fragment.lvMemo.setSelection(fragment.memos.indexOf(m)));

        return rootView;
    }

    /**
     * The label text is built from the current memo types; only the location string exists so far,
     * added when locationTapMap is set. Whether the text is non-empty is passed to
     * DcViews.setVisibility.
     */
    public void initMemoTypeLabel() {
        this.lblMemoType.setVisibility(View.VISIBLE);

        String memoTypeLabelText = "";
        if (locationTapMap != null) {
            memoTypeLabelText += getString(R.string.chat_type_location);
        }
        this.lblMemoType.setText(memoTypeLabelText);
        DcViews.setVisibility(this.lblMemoType, !Strings.isNullOrEmpty(memoTypeLabelText));
    }


    /**
     * チャットタップする場所を選択し、マップ画面へ遷移する
     *
     * @param latitude  緯度
     * @param longitude 経度
     */
    public void navigateToMap(final Double latitude, final Double longitude) {

        // The keyboard is hidden and the location cleared before leaving, so neither carries over
        // to the map screen.
        hideKeyBoard();

        clearMemoTypes();

        // A request is set only when both coordinates are given; the close button passes two
        // nulls, so the map opens without a location request.
        if (!(latitude == null || longitude == null)) {
            // 緯度経度指定がある場合、Mapに設定する

            final MapFragment.DisplayLocationRequest request = new MapFragment.DisplayLocationRequest();
            request.requestLatLng = new LatLng(latitude, longitude);
            request.isChatLocation = true;
            globalProperties().setObjectSticky(request);
        }

        clearInputChatMessage();

        if (isFromMapView) {

            // The cast requires the parent to be a MemoDialogFragment; leaving is done by sending
            // a back press to its dialog.
            final MemoDialogFragment parent = (MemoDialogFragment) this.getParentFragment();
            parent.getDialog().onBackPressed();

        } else {

            // The manager is null when the fragment is detached; in that case nothing is replaced.
            // Otherwise frame_contents gets a MapFragment in PERSONAL mode.
            final FragmentManager manager = this.getFragmentManager();
            if (manager != null) {

                final MapFragment.MapFragmentArguments arguments = new MapFragment.MapFragmentArguments();
                arguments.setMode(MapFragment.MapMode.PERSONAL);
                final FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.frame_contents, MapFragment.newInstance(arguments));
                transaction.commit();
            }
        }
    }

    public void hideKeyBoard() {

        // After asking the input method to hide, the calling thread is blocked for 100 ms. The
        // callers here are click handlers, so this is the main thread. An interrupt just ends the
        // wait early.
        inputMethodManager.hideSoftInputFromWindow(this.inputView.getEditText().getWindowToken(), 0);

        // キーボードが閉じるまで少し待つ
        try {

            Thread.sleep(100);
        } catch (InterruptedException ignored) {
            // Nop.
        }
    }

    public void clearInputChatMessage() {

        // Clearing the text also drops the attached location through clearMemoTypes.
        this.inputView.getEditText().setText("");

        clearMemoTypes();
    }

    public void clearMemoTypes() {
        // Only the label text is emptied; its visibility is left as it was.
        this.locationTapMap = null;

        this.lblMemoType.setText("");
    }

    ////////////////////////////////////////////////////////////////
    // override

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The result arrives later as a GetMemoListApiEvent, handled by onFetchedUserMemos once
        // the fragment is registered in onResume.
        this.memoUseCase.fetchUserMemos();

        if (!this.memos.isEmpty()) {
            scrollToEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration spans only onResume to onPause, so API events posted while the fragment is
        // paused never reach these handlers.
        this.eventBus.register(this);
    }

    @Override
    public void onPause() {
        this.eventBus.unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The adapter's image fetch manager is cleared before the fragment is destroyed.
        this.memoAdapter.imageFetchManager.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The two checks are independent; whichever permission matches requestCode and was granted
        // reopens the action that asked for it.
        if (DcPermissions.Permission.STORAGE_RW.isGranted(getContext(), requestCode, grantResults)) {

            this.inputView.showImageSelectSelectionDialog();
        }

        if (DcPermissions.Permission.CAMERA.isGranted(getContext(), requestCode, grantResults)) {

            this.inputView.showCameraIntent();
        }
    }

    ////////////////////////////////////////////////////////////////
    // public

    public void setMemoTypes(final MemoFragmentArguments arguments) {

        // fromMapView is always overwritten, while initDisplaySeq and location change only when
        // non-null, so earlier values survive a null argument.
        this.isFromMapView = arguments.fromMapView;
        if (arguments.initDisplaySeq != null) {
            this.initDisplaySeq = arguments.initDisplaySeq;
        }

        if (arguments.location != null) {
            this.locationTapMap = arguments.location;
        }

        if (!isFromMapView) {
            getActivity().setTitle(this.getString(R.string.title_nav_message));
        }
    }

    /**
     * Filled by the caller and passed through newInstance; a null location or initDisplaySeq means
     * not specified.
     */
    public static class MemoFragmentArguments {
        public boolean fromMapView;

        public LatLng location;
        public Integer initDisplaySeq;
    }

    ////////////////////////////////////////////////////////////////
    // private

    /**
     * Event.ListItem
     */
    private void OnClickListItem(final View view) {

        // Memo with coordinates: open the map there. Memo without coordinates inside the map
        // dialog: close. MemoImage: open the image viewer with sticky arguments. Any other tag
        // inside the map dialog: close. Example: a Memo without location tapped outside the map
        // dialog returns nowhere early, fails the MemoImage test and fails the isFromMapView test,
        // so nothing happens.
        final Object tag = view.getTag();
        if (tag instanceof Memo) {

            final Memo memo = (Memo) tag;
            if (memo.hasLocation()) {

                navigateToMap(memo.getPostedLatitude(), memo.getPostedLongitude());
                return;

            } else if (isFromMapView) {

                navigateToMap(null, null);
                return;
            }
        }

        if (tag instanceof MemoImage) {

            final MemoImage memoImage = (MemoImage) tag;
            globalProperties().setObjectSticky(new ImageViewActivity.ImageViewActivityArguments(memoImage));

            final Intent intent = new Intent(getContext(), ImageViewActivity.class);
            startActivity(intent);

        } else if (isFromMapView) {

            navigateToMap(null, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFetchedUserMemos(final GetMemoListApiEvent event) {

        // Events rejected by isValidApiEvent leave the list unchanged. Otherwise the whole list is
        // replaced with the use case's current memos, not merged.
        if (!isValidApiEvent(event)) {
            return;
        }

        this.memos.clear();
        this.memos.addAll(this.memoUseCase.getUserMemos());

        this.memoAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSentUserMemo(final SendMemoApiEvent event) {

        // Progress and the button are restored before the validity check, so a failed send still
        // lets the user try again with the text kept.
        DcViews.hideProgress(this.progressBar);
        this.inputView.getMessageCommitButton().setEnabled(true);

        if (!isValidApiEvent(event)) {
            return;
        }

        // The new memo is looked up by the seq number in the response. If it is not held locally,
        // nothing is appended and the input text stays.
        final Optional<Memo> memo = this.memoUseCase.getUserMemo(event.getResponseBody().getSeqNo());
        if (memo.isEmpty()) {
            return;
        }

        this.memos.add(memo.get());
        this.memoAdapter.notifyDataSetChanged();

        this.inputView.getEditText().setText("");

        scrollToEnd();
    }

    /**
     * Posted to the ListView so the selection is applied after the pending layout; both callers
     * run it only when the list has at least one memo.
     */
    private void scrollToEnd() {
        final MemoFragment fragment = this;
        this.lvMemo.post(() -> fragment.lvMemo.setSelection(fragment.memos.size() - 1));
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // Only the first recognizer candidate is used, and it is appended to the existing text
        // rather than replacing it.
        if (requestCode == MessageInputView.REQ_CODE_SPEECH && resultCode == Activity.RESULT_OK) {
            // 音声入力結果

            if (data.hasExtra(RecognizerIntent.EXTRA_RESULTS)) {

                final List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                if (results.size() > 0) {
                    this.inputView.getEditText().getText().append(results.get(0));
                }
            }

            return;
        }
        if (requestCode == MessageInputView.REQ_CODE_GALLERY && resultCode == Activity.RESULT_OK) {

            // Matisse.obtainResult returns the URIs the user picked. They are sent only after the
            // user confirms in the dialog.
            final List<Uri> images = Matisse.obtainResult(data);

            final MemoFragment fragment = this;

            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.title_confirm))
                    .setMessage(R.string.message_confirm_send_image)
                    .setPositiveButton(getString(R.string.text_send), (dialogInterface, i) -> {

                        dialogInterface.dismiss();

                        DcViews.showProgress(fragment.progressBar);

                        // The location and context are captured on the main thread before the
                        // background task starts, so the task uses the values from the moment of
                        // confirmation.
                        final LatLng location = fragment.locationTapMap;
                        final Context context = fragment.getContext();
                        DcAsyncs.executeAsync(() -> {

                            // UI処理以外はサブスレッド
                            for (final Uri image : images) {

                                Logger.d(image);
                                final File file;
                                try {

                                    // Copying the URI into a temp file happens off the main
                                    // thread. If one copy fails, the loop stops: images before it
                                    // are already sent and later ones are skipped. The failure
                                    // toast and the hiding of progress are posted to the main
                                    // looper.
                                    file = DcFiles.newTempFile(context, image);
                                } catch (IOException e) {

                                    FirebaseCrashlytics.getInstance().recordException(e);

                                    // UI Thread
                                    final Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(() -> {

                                        DcViews.hideProgress(fragment.progressBar);
                                        DcViews.showToast(fragment.getContext(), "ファイルの送信に失敗しました。");
                                    });
                                    return;
                                }

                                // Each image is a separate send, and all of them share the same
                                // location.
                                fragment.memoUseCase.sendUserMemoImage(file, DcFiles.getFileName(context, image), location);
                            }
                        });
                    })
                    .setNegativeButton(getString(R.string.text_cancel), (dialogInterface, i) -> {
                        // NOP.
                    })
                    .show();
            return;
        }

        // This branch handles every result code for the camera request, because the capture file
        // exists before the result is known.
        if (requestCode == MessageInputView.REQ_CODE_CAMERA) {

            final File imageFile = this.inputView.getCameraImageFile();

            if (resultCode == Activity.RESULT_OK) {
                // A missing or zero-length file means the capture produced nothing usable, so no
                // dialog is shown.
                if (imageFile == null || !imageFile.exists() || imageFile.length() == 0) {

                    DcViews.showToast(getContext(), "画像ファイルの保存に失敗しました。");
                    return;
                }

                try {

                    // A JPEG copy at quality 100 is saved with the camera prefix; the captured
                    // file itself is what gets sent after confirmation.
                    DcFiles.saveImageFile(getContext(), Constants.PREFIX_IMG_FILE_CAMERA, outputStream ->
                            BitmapFactory.decodeFile(imageFile.getAbsolutePath()).
                                    compress(Bitmap.CompressFormat.JPEG, 100, outputStream));

                } catch (IOException e) {

                    DcViews.showToast(getContext(), "画像ファイルの保存に失敗しました。");
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }

                final MemoFragment fragment = this;

                new AlertDialog.Builder(getContext())
                        .setTitle(getString(R.string.title_confirm))
                        .setMessage(R.string.message_confirm_send_image)
                        .setPositiveButton(getString(R.string.text_send), (dialogInterface, i) -> {

                            dialogInterface.dismiss();

                            DcViews.showProgress(fragment.progressBar);

                            final LatLng location = fragment.locationTapMap;
                            // The captured file is sent under its own name. Choosing cancel in the
                            // dialog keeps the file.
                            fragment.memoUseCase.sendUserMemoImage(imageFile, imageFile.getName(), location);
                        })
                        .setNegativeButton(getString(R.string.text_cancel), (dialogInterface, i) -> {
                            // NOP.
                        })
                        .show();


            } else {
                // A cancelled or failed capture removes any file left at the capture path.
                if (imageFile != null && imageFile.exists()) {

                    imageFile.delete();
                }
            }
        }
    }

}
