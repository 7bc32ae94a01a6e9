package jp.ne.torletor.roller.utility;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * All of these touch views, toasts or dialogs, so call them on the main thread.
 */
public final class DcViews {

    private DcViews() {
    }

    /**
     * Duration of the scale and fade animations, in milliseconds.
     */
    private static final long SCALE_FADE_DURATION = 200L;

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, @StringRes int messageId) {
        Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a dialog with a single OK button that only closes it.
     */
    public static void showErrorDialog(Context context, String title, String message) {
        // Needs an Activity context to show; the dialog is not returned, so the caller cannot
        // dismiss it in code.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * false gives GONE, so the view takes no space.
     */
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isVisible(View view) {
        // INVISIBLE and GONE both count as not visible; the parents' visibility is not checked.
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the progress bar and hides the given views while something loads.
     */
    public static void showProgress(ProgressBar progressBar, View... viewsToHide) {
        progressBar.setVisibility(View.VISIBLE);
        // With no views given, only the progress bar changes.
        for (View view : viewsToHide) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * The reverse of showProgress: hides the progress bar and shows the given views again.
     */
    public static void hideProgress(ProgressBar progressBar, View... viewsToShow) {
        progressBar.setVisibility(View.GONE);
        for (View view : viewsToShow) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        // Only the view's window token is used, so any view in the window holding the keyboard
        // will do.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Converts by the screen density, so 10dp is 30px on a 3.0 density screen.
     */
    public static float convertDp2Px(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Unwraps the view's context (for example a ContextThemeWrapper) until the activity is found;
     * null when the view does not belong to an AppCompatActivity.
     */
    public static AppCompatActivity getAppCompatActivity(View view) {
        Context context = view.getContext();
        // Application is also a ContextWrapper; the loop stops once a base context is not a
        // wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof AppCompatActivity) {
                return (AppCompatActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A dialog holding only a spinning progress bar; it cannot be cancelled by the user, so the
     * caller must dismiss it.
     */
    public static AlertDialog.Builder newProgressDialogBuilder(@NonNull Context context) {
        final ProgressBar progressBar = new ProgressBar(context);
        // The cast truncates, for example 24 x 2.625 = 63.0 gives 63 px.
        final int padding = (int) convertDp2Px(24f, context);
        progressBar.setPadding(padding, padding, padding, padding);
        return new AlertDialog.Builder(context)
                .setView(progressBar)
                .setCancelable(false);
    }

    /**
     * Makes the view visible and grows and fades it in from nothing.
     */
    public static void showViewWithScaleFadeAnimation(View view) {
        // Stops a running hide; cancel() skips its end action, so the view is not set GONE after
        // this show.
        view.animate().cancel();
        // Starts from zero even when a hide was halfway through, so the grow always begins from
        // nothing.
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setAlpha(0f);
        // Made visible before animating, since a GONE view is not drawn and the animation would
        // not be seen.
        view.setVisibility(View.VISIBLE);
        view.animate()
                .scaleX(1f)
                .scaleY(1f)
                .alpha(1f)
                .setDuration(SCALE_FADE_DURATION)
                .start();
    }

    /**
     * Shrinks and fades the view out, then sets it GONE. A show started before the end cancels
     * this animation, and the view is not hidden.
     */
    public static void hideViewWithScaleFadeAnimation(View view) {
        // Stops a running show so this animation starts from the current scale and alpha.
        view.animate().cancel();
        view.animate()
                .scaleX(0f)
                .scaleY(0f)
                .alpha(0f)
                .setDuration(SCALE_FADE_DURATION)
                .withEndAction(() -> view.setVisibility(View.GONE))
                .start();
    }
}
