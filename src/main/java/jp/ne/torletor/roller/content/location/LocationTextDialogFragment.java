/*
 * Hosts the stay-area list in a full-screen, untitled dialog with a transparent background, and
 * reports closing back to the fragment that opened it. newInstance puts the arguments into the
 * application's sticky global properties instead of a Bundle. The child LocationTextFragment added
 * in onViewCreated reads them from there. Closing goes through the target fragment. On back, a
 * MapFragment target gets an onActivityResult call before the dialog is dismissed. On dismissal, a
 * target that implements OnDismissListener is told. LocationTextFragment.navigateToMap drives the
 * back path by calling onBackPressed on this dialog.
 */
package jp.ne.torletor.roller.content.location;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dagger.android.support.DaggerAppCompatDialogFragment;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.content.map.MapFragment;

/**
 * 滞在エリア一覧ダイアログのフラグメント
 */
public class LocationTextDialogFragment extends DaggerAppCompatDialogFragment {
    public static final String TAG = "LocationTextDialogFragment";

    /**
     * newInstance
     */
    public static LocationTextDialogFragment newInstance(Fragment parentFragment, int requestCode, LocationTextFragment.LocationTextFragmentArguments arguments) {
        // 引数はstickyにセット
        RollerApplication.get().globalProperties().setObjectSticky(arguments);

        // The target fragment and request code set here are what onBackPressed and onDismiss later
        // use to report back.
        LocationTextDialogFragment fragment = new LocationTextDialogFragment();
        fragment.setTargetFragment(parentFragment, requestCode);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_location_text_dialog, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back is handled here instead of by Dialog's default. With no target fragment the dialog
        // is simply dismissed.
        Dialog dialog = new Dialog(getContext(), R.style.NoDimDialogFragmentStyle){

            @Override
            public void onBackPressed() {
                Fragment targetFragment = getTargetFragment();

                if (targetFragment == null) {
                    dismiss();
                    return;
                }

                // MapFragmentの場合はダイアログを消すイベントを上げる
                if (targetFragment instanceof MapFragment) {
                    Intent intent = new Intent();
                    // An empty Intent with RESULT_OK and the request code given to newInstance is
                    // the signal the MapFragment receives that the list dialog is closing. Any
                    // display request or selected item was already made sticky by the list
                    // fragment before this runs.
                    targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    getDialog().dismiss();
                    return;
                }
            }
        };
        // タイトル非表示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_location_text_dialog);
        // 背景透過・全画面表示
        Window window = dialog.getWindow();
        // A transparent background plus a MATCH_PARENT window size make the dialog cover the whole
        // screen with no visible frame around the hosted layout.
        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The second argument is the mask, so only the FLAG_FULLSCREEN bit is changed.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With ADJUST_PAN the window is shifted, not resized, when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 滞在エリア一覧画面のフラグメントを配置
        // The list fragment is added as a child, so getParentFragment() inside it returns this
        // dialog fragment. A recreated dialog has its restored child already.
        if (getChildFragmentManager().findFragmentByTag(LocationTextFragment.TAG) == null) {
            // The no-argument newInstance is enough because this dialog's own newInstance has
            // already stored the arguments as sticky.
            LocationTextFragment fragment = LocationTextFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(R.id.fragment, fragment, LocationTextFragment.TAG).commit();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // The instanceof test also skips a null target, so dismissing without a target does
        // nothing more than the superclass does.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) targetFragment).onDismiss(dialog);
        }
    }
}
