/*
 * Shows ChatMessageFragment inside a full-screen, transparent, untitled dialog. newInstance does
 * not use a Bundle: it stores the arguments through setObjectSticky on the global properties, and
 * records the caller as target fragment with its request code. On back press the dialog hides
 * itself when there is no target. When the target is a MapFragment, it first delivers RESULT_OK
 * with an empty Intent. Any other target leaves the dialog as it is. On dismiss, the target is
 * notified if it implements OnDismissListener.
 */
package jp.ne.torletor.roller.content.chat;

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

import dagger.android.support.DaggerAppCompatDialogFragment;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;
import jp.ne.torletor.roller.content.map.MapFragment;

public class ChatMessageDialogFragment extends DaggerAppCompatDialogFragment {

    public static final String TAG = "ChatMessageDialogFragment";

    /**
     * The arguments are stored before the fragment exists. The child fragment is created later
     * without arguments.
     */
    public static ChatMessageDialogFragment newInstance(Fragment targetFragment, int requestCode, ChatMessageFragment.ChatFragmentArguments arguments) {
        RollerApplication.get().globalProperties().setObjectSticky(arguments);

        ChatMessageDialogFragment fragment = new ChatMessageDialogFragment();
        fragment.setTargetFragment(targetFragment, requestCode);

        return fragment;
    }

    /**
     * Inflates the same layout that onCreateDialog sets as the dialog's content.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_message_dialog, container, false);

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Overriding onBackPressed replaces the dialog's default cancel-on-back behaviour with the
        // branches below.
        Dialog dialog = new Dialog(getContext(), R.style.NoDimDialogFragmentStyle) {
            @Override
            public void onBackPressed() {
                Fragment targetFragment = getTargetFragment();
                // A target of any type other than MapFragment falls through both branches, so back
                // does nothing in that case.
                if (targetFragment == null) {
                    hide();
                } else if (targetFragment instanceof MapFragment) {
                    MapFragment mapFragment = (MapFragment) targetFragment;
                    // 戻るを押された場合、地図フラグメントをOKが押されたような扱いにする
                    Intent intent = new Intent();
                    // Reuses the request code given to newInstance, so the map fragment sees the
                    // result as if it came from this request.
                    mapFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);

                    getDialog().hide();
                }

            }
        };
        // Android requires window features to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.fragment_chat_message_dialog);
        Window window = dialog.getWindow();

        // Background Transparent
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Setting Size of Dialog(Width, Height)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The second argument is the mask, so only the FLAG_FULLSCREEN bit is changed.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With ADJUST_PAN the window pans so the focused input stays visible above the keyboard,
        // rather than being resized.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ChatFragment を配置
        ChatMessageFragment chatMessageFragment = ChatMessageFragment.newInstance();

        // Added into the layout's fragment container under ChatMessageFragment.TAG, so it can be
        // found by that tag. Commit is asynchronous.
        getChildFragmentManager().beginTransaction().add(R.id.fragment, chatMessageFragment, ChatMessageFragment.TAG).commit();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Fragment targetFragment = getTargetFragment();
        // The null check is redundant with instanceof, which is already false for null.
        if (targetFragment != null && targetFragment instanceof DialogInterface.OnDismissListener) {
            DialogInterface.OnDismissListener listener = (DialogInterface.OnDismissListener) targetFragment;
            listener.onDismiss(dialog);
        }
    }
}
