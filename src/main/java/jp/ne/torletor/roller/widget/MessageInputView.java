/*
 * Message input bar that connects a gallery button and a microphone button to camera, image picker
 * and speech recognition screens, and exposes its commit button and text box for the host to
 * handle. Each screen is started for a result through the fragment given to setFragment when one
 * is set, and otherwise through the activity that hosts this view. The host's onActivityResult
 * then receives REQ_CODE_SPEECH, REQ_CODE_GALLERY or REQ_CODE_CAMERA. A camera capture is written
 * to a temporary file held in cameraImageFile, which the host reads back with getCameraImageFile
 * once the camera result arrives.
 */
package jp.ne.torletor.roller.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.define.Constants;
import jp.ne.torletor.roller.utility.DcFiles;
import jp.ne.torletor.roller.utility.DcPermissions;
import jp.ne.torletor.roller.utility.DcViews;

public class MessageInputView extends LinearLayout {
	View layout;

	/**
	 * When this is null, permission requests and result-returning screens go through the activity
	 * found from this view. When it is set, they go through this fragment, so it must be set
	 * before the buttons are used.
	 */
	Fragment fragment;

	public Fragment getFragment() {
		return fragment;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	public MessageInputView(Context context) {
		super(context);
		init(null, 0);
	}

	public MessageInputView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public MessageInputView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs,defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		// Load attributes
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MessageInputView, defStyle, 0);

		a.recycle();

		// Inflates view_message_input with this view as the root, so the getters below find the
		// buttons and text box among this view's own children.
		layout = LayoutInflater.from(getContext()).inflate(R.layout.view_message_input, this);

		AppCompatImageButton gallery = getMediaSelectButton();
		// 画像選択ダイアログを表示
		gallery.setOnClickListener(v -> {
			showImageSelectSelectionDialog();
		});

		AppCompatImageButton mic = getRecognizerButton();
		mic.setOnClickListener(v -> showRecognizerIntent());
	}

	/**
	 * Each getter looks its view up in the inflated layout on every call rather than caching it.
	 */
	public AppCompatImageButton getMediaSelectButton() {
		return layout.findViewById(R.id.btnGallery);
	}
	public AppCompatImageButton getRecognizerButton() {
		return layout.findViewById(R.id.btnMic);
	}

	public AppCompatImageButton getMessageCommitButton() {
		return layout.findViewById(R.id.btnCommitMessage);
	}

	public EditText getEditText() {
		return layout.findViewById(R.id.edtMsg);
	}

	protected AppCompatActivity getActivity(){
		return DcViews.getAppCompatActivity(this);
	}

	/**
	 * Storage read/write permission is requested first. When requestPermission returns true, the
	 * method stops here and no dialog is shown.
	 */
	public void showImageSelectSelectionDialog() {
		// permissions checks
		if (fragment == null) {
			if (DcPermissions.requestPermission(getActivity(), DcPermissions.Permission.STORAGE_RW)) {
				return;
			}
		} else {
			if (DcPermissions.requestPermission(getFragment(), DcPermissions.Permission.STORAGE_RW)) {
				return;
			}
		}

		AlertDialog.Builder builder = null;
		// The item order must match the switch below: index 0 opens the camera, index 1 opens the
		// image picker, and index 2 (cancel) falls through to default and does nothing.
		String[] lists = {
				getContext().getString(R.string.text_take_picture),
				getContext().getString(R.string.text_select_from_gallery),
				getContext().getString(R.string.text_cancel),
		};
		builder = new AlertDialog.Builder(getContext())
				.setTitle(getContext().getString(R.string.title_upload_image))
				.setItems(lists, (dialog, which) -> {
					switch (which) {
						case 0:
							// カメラ
							showCameraIntent();
							break;
						case 1:
							// ギャラリー
							showGalleryIntent();
							break;
						case 2:
							// キャンセル
						default:
							break;
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Separate request codes let the host's onActivityResult tell speech, gallery and camera
	 * results apart.
	 */
	public static final int REQ_CODE_SPEECH = 0;
	public static final int REQ_CODE_GALLERY = 1;
	public static final int REQ_CODE_CAMERA = 2;

	/**
	 * Temporary file the camera writes into. It is replaced on each capture and read by the host
	 * through getCameraImageFile.
	 */
	private File cameraImageFile;

	/**
	 * Camera permission is checked first in the same way as storage, stopping when
	 * requestPermission returns true.
	 */
	public void showCameraIntent() {
		// permissions checks
		if (fragment == null) {
			if (DcPermissions.requestPermission(getActivity(), DcPermissions.Permission.CAMERA)) {
				return;
			}
		} else {
			if (DcPermissions.requestPermission(getFragment(), DcPermissions.Permission.CAMERA)) {
				return;
			}
		}

		// The file name is the camera prefix, then a timestamp of the form yyyyMMddHHmmss to the
		// second, then .jpg.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		try {
			// Deletes the previous capture file before creating a new one, so repeated captures do
			// not pile up files from this view.
			if ( cameraImageFile != null && cameraImageFile.exists() ) {
				cameraImageFile.delete();
				cameraImageFile = null;
			}
			cameraImageFile = DcFiles.newTempEmptyFile(getContext(), Constants.PREFIX_IMG_FILE_CAMERA + timeStamp + ".jpg" );
		} catch (Exception e) {
			FirebaseCrashlytics.getInstance().recordException(e);
			DcViews.showToast(getContext(),"画像ファイルの作成に失敗しました。");
			return;
		}

		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// This authority must match the FileProvider declared for the app, or getUriForFile
		// throws.
		Uri imageUri = FileProvider.getUriForFile(
				getContext(),
				"jp.ne.torletor.roller.fileprovider", //(full-package-name).provider
				cameraImageFile );

		// カメラアプリに保存先URIへの読み書き権限を付与
		Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Grants read and write access on the content URI to every package that handles the
		// capture action, so whichever camera app opens can write the photo into the file.
		List<ResolveInfo> resInfoList = getContext().getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo resolveInfo : resInfoList) {
			String packageName = resolveInfo.activityInfo.packageName;
			getContext().grantUriPermission(packageName, imageUri,
					Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}

		// EXTRA_OUTPUT makes the camera save the full image to this URI rather than returning only
		// a thumbnail.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		if (fragment == null) {
			// activityから呼び出した場合、activity内でのonActivityResultに届くように配慮
			getActivity().startActivityForResult(intent, REQ_CODE_CAMERA);
		} else {
			fragment.startActivityForResult(intent, REQ_CODE_CAMERA);
		}
	}

	/**
	 * Opens the Matisse image picker from the fragment or the activity, so its result comes back
	 * to that host with REQ_CODE_GALLERY. Storage permission is requested in
	 * showImageSelectSelectionDialog, not here.
	 */
	public void showGalleryIntent() {
		Matisse matisse = null;
		if (fragment == null) {
			matisse = Matisse.from(getActivity());
		} else {
			matisse = Matisse.from(getFragment());
		}

		// Picks images only, with numbered selection up to Constants.MAX_UPLOAD_IMAGE_COUNT. Grid
		// cells are sized from image_album_height, and thumbnails are loaded with Picasso at 0.85
		// scale.
		matisse.choose(MimeType.ofImage())
				.countable(true)
				.maxSelectable(Constants.MAX_UPLOAD_IMAGE_COUNT)
				.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.image_album_height))
				.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
				.thumbnailScale(0.85f)
				.imageEngine(new PicassoEngine())
				.forResult(REQ_CODE_GALLERY);
	}

	public void showRecognizerIntent() {
		// The package manager lookup and the toast always use the activity, even when a fragment
		// is set. Only the launch itself is routed through the fragment.
		AppCompatActivity activity = getActivity();
		PackageManager pm = activity.getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		// With no speech recognition activity installed, the method shows a toast and returns
		// without starting anything.
		if (activities.size() == 0) {
			// 音声認識対応していない端末の場合
			DcViews.showToast(activity,activity.getString(R.string.message_unsupported_voice_to_text));
			return;
		}

		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		if (fragment == null) {
			// activityから呼び出した場合、activity内でのonActivityResultに届くように配慮
			activity.startActivityForResult(intent, REQ_CODE_SPEECH);
		} else {
			fragment.startActivityForResult(intent, REQ_CODE_SPEECH);
		}

	}

	public File getCameraImageFile() {
		return cameraImageFile;
	}
}
