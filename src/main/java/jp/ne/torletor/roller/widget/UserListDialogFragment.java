/*
 * Shows the user list in a full-screen, untitled dialog by hosting a UserListFragment as a child
 * fragment. The caller's arguments reach it through the GlobalProperties sticky-object slot
 * instead of a Bundle. newInstance stores them, onViewCreated reads them back, and
 * UserListFragment.newInstance stores them again for the child's own onCreateView. onCreateDialog
 * sets up the window before any view exists. onViewCreated then adds the child and, for
 * target-user selection, makes the background white. On dismissal the event is passed on to the
 * target fragment if that fragment listens for dismissals.
 */
package jp.ne.torletor.roller.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dagger.android.support.DaggerAppCompatDialogFragment;

import javax.inject.Inject;

import jp.ne.torletor.roller.GlobalProperties;
import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.RollerApplication;

public class UserListDialogFragment extends DaggerAppCompatDialogFragment {

    public static final String TAG = UserListDialogFragment.class.getSimpleName();

    /**
     * for DI
     */
    @Inject
    GlobalProperties globalProperties;

    /**
     * Stores args as a sticky object rather than in a Bundle; onViewCreated reads back whatever
     * UserListFragmentArguments GlobalProperties holds at that moment, so the arguments must still
     * be stored when the view is created.
     */
    public static UserListDialogFragment newInstance(UserListFragment.UserListFragmentArguments args) {
        RollerApplication.get().globalProperties().setObjectSticky(args);
        UserListDialogFragment fragment = new UserListDialogFragment();
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,final  Bundle savedInstanceState) {
        // This view becomes the dialog's content, so the layout must contain the R.id.fragment
        // container that onViewCreated adds the child list into.
        View rootView = inflater.inflate(R.layout.fragment_user_list_dialog, container, false);

        return rootView;
    }


    /**
     * Return the dialog window. memo: before onViewCreated
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Runs before onViewCreated, so the window is configured before the child list exists; the
        // NoDimDialogFragmentStyle theme is passed straight to the new Dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.NoDimDialogFragmentStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DialogFragment later sets the view returned by onCreateView as the content, replacing
        // this inflation of the same layout.
        dialog.setContentView(R.layout.fragment_user_list_dialog);

        // 背景等の設定
        Window window = dialog.getWindow();
        // A transparent window background leaves only the layout itself drawn; onViewCreated may
        // replace it with white.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Stretches the window to the whole screen in both directions instead of the dialog's
        // wrapped size.
        window.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        // The second argument is the mask, so only the FLAG_FULLSCREEN bit is changed.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        // When the soft keyboard opens, the window pans instead of resizing, so the full-screen
        // layout keeps its size while the focused field stays visible.
        window.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return dialog;
    }

    @Override
    public void onViewCreated(final View view,@Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // バインド
        final UserListFragment.UserListFragmentArguments viewArgs = globalProperties.getStickyObject(UserListFragment.UserListFragmentArguments.class).get();
        // viewArgs was taken with get() just above, which fails if no arguments are stored;
        // newInstance stores them again so the child's onCreateView can read them.
        UserListFragment newFragment = UserListFragment.newInstance(viewArgs);
        // The child fragment manager ties the list to this dialog's lifecycle; commit is
        // asynchronous, so the child's view is built after this method returns.
        getChildFragmentManager().beginTransaction().add(R.id.fragment, newFragment).commit();

        // Only target-user selection replaces the transparent background from onCreateDialog with
        // white, and it repeats the full-screen size.
        if (viewArgs.itemType == UserListFragment.UserItemType.TARGET_USER_SELECTION) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        }

    }


    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        // Only a target fragment that implements OnDismissListener is told; with no target,
        // instanceof is false and nothing happens.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener)targetFragment).onDismiss(dialog);
        }
    }

}
