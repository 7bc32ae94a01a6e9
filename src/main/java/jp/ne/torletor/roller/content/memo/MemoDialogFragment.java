/*
 * Shows a MemoFragment inside a full-screen, transparent, non-dimming dialog and reports events
 * back to the fragment that opened it. newInstance stores the memo arguments in the global
 * properties as a sticky object rather than in a Bundle, and it records the target fragment and
 * request code. When the view is created, a new MemoFragment is added to the dialog's child
 * fragment manager. Back presses and dismissal are passed on to the target fragment, depending on
 * its type.
 */
package jp.ne.torletor.roller.content.memo;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import androidx.fragment.app.FragmentManager;

import dagger.android.support.DaggerAppCompatDialogFragment;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.content.map.MapFragment;

public class MemoDialogFragment extends DaggerAppCompatDialogFragment {
    public static final String TAG = "MemoDialogFragment";

    public MemoDialogFragment() {
        super();
    }

    /**
     * The arguments are stored with setObjectSticky on the application's global properties, so
     * whatever reads them must use that store; the new fragment itself carries no arguments.
     */
    public static MemoDialogFragment newInstance(Fragment targetFragment, int targetRequestCode, MemoFragment.MemoFragmentArguments args) {

        RollerApplication.get().globalProperties().setObjectSticky(args);

        MemoDialogFragment fragment = new MemoDialogFragment();
        fragment.setTargetFragment(targetFragment, targetRequestCode);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_memo_dialog, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The back handler never calls super.onBackPressed. With no target the dialog is hidden;
        // with a MapFragment target, that fragment receives RESULT_OK with an empty Intent and the
        // dialog is hidden; for any other target, back does nothing.
        Dialog dialog = new Dialog(getContext(), R.style.NoDimDialogFragmentStyle) {
            @Override
            public void onBackPressed() {
                Fragment targetFragment = getTargetFragment();
                if (targetFragment == null) {
                    hide();
                } else if (targetFragment instanceof MapFragment) {
                    Intent intent = new Intent();
                    targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    // The dialog is hidden, not dismissed, so onDismiss below does not run on this
                    // path.
                    getDialog().hide();
                }
            }
        };

        // タイトルを非表示にする
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // レイアウトを指定
        dialog.setContentView(R.layout.fragment_memo_dialog);

        //塗り潰されないようにしておく
        Window window = dialog.getWindow();
        // A transparent window background keeps the dialog theme's background from being drawn
        // behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //横幅いっぱいに広げる
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        // The second argument is the mask, so only the FLAG_FULLSCREEN bit is changed.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //ソフトキーボード表示時はウィンドウをパンさせる
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This runs each time the view is created, and each run adds a new MemoFragment into the
        // R.id.fragment container under MemoFragment.TAG.
        MemoFragment memoFragment = MemoFragment.newInstance();

        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().
                add(R.id.fragment, memoFragment, MemoFragment.TAG).
                commit();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Fragment targetFragment = getTargetFragment();
        // The dismissal is forwarded only when the target implements OnDismissListener; instanceof
        // is false for a null target.
        if (targetFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) targetFragment).onDismiss(dialog);
        }
    }
}
