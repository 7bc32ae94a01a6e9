package jp.ne.torletor.roller.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.ne.torletor.roller.R;
import jp.ne.torletor.roller.utility.DcColors;
import jp.ne.torletor.roller.utility.DcViews;

/**
 * Lets the user pick a colour from a fixed palette shown as a grid of swatches. The caller passes
 * the current colour as the int argument "COLOR" (its swatch is marked with a check) and sets
 * itself as the target fragment; the picked colour goes back through the target's
 * onActivityResult with RESULT_OK and the int extra "COLOR". Cancelling sends nothing.
 */
public class ColorPickerDialogFragment extends DialogFragment {

    private static final String KEY_COLOR = "COLOR";

    /**
     * 20 colours in 5 columns give 4 full rows.
     */
    private static final int COLUMN_COUNT = 5;

    /**
     * All opaque, so a picked colour is never 0, which the callers read as "no colour".
     */
    private static final int[] PALETTE = {
            0xFFE53935, 0xFFD81B60, 0xFF8E24AA, 0xFF5E35B1, 0xFF3949AB,
            0xFF1E88E5, 0xFF039BE5, 0xFF00ACC1, 0xFF00897B, 0xFF43A047,
            0xFF7CB342, 0xFFC0CA33, 0xFFFDD835, 0xFFFFB300, 0xFFFB8C00,
            0xFFF4511E, 0xFF6D4C41, 0xFF757575, 0xFF546E7A, 0xFF000000,
    };

    public ColorPickerDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Context context = requireContext();
        // A missing "COLOR" reads as 0, which marks the black swatch, since only the low 24 bits
        // are compared; no arguments at all throws IllegalStateException.
        final int currentColor = requireArguments().getInt(KEY_COLOR);

        // Each cell is 40dp plus 5dp on each side, so the 5 columns take 250dp.
        final int swatchSize = (int) DcViews.convertDp2Px(40f, context);
        final int swatchMargin = (int) DcViews.convertDp2Px(5f, context);
        final int padding = (int) DcViews.convertDp2Px(12f, context);

        final GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMN_COUNT);
        // The grid fills row by row in palette order.
        for (int color : PALETTE) {
            final TextView swatch = new TextView(context);
            final GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            // The margin value is also used as the corner radius, in pixels.
            background.setCornerRadius(swatchMargin);
            swatch.setBackground(background);
            swatch.setGravity(Gravity.CENTER);
            // Gives screen readers a label made from the colour instead of an empty swatch.
            swatch.setContentDescription(DcColors.intToString(color));
            // The current colour is compared without alpha, as the callers store #RRGGBB.
            if ((color & 0xFFFFFF) == (currentColor & 0xFFFFFF)) {
                swatch.setText("\u2713");
                swatch.setTextColor(isDark(color) ? Color.WHITE : Color.BLACK);
            }
            // color is a fresh effectively final variable on each pass, so each listener keeps its
            // own colour.
            swatch.setOnClickListener(v -> onColorPicked(color));

            final GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = swatchSize;
            params.height = swatchSize;
            params.setMargins(swatchMargin, swatchMargin, swatchMargin, swatchMargin);
            grid.addView(swatch, params);
        }

        final FrameLayout container = new FrameLayout(context);
        container.setPadding(padding, padding, padding, padding);
        container.addView(grid, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));

        return new AlertDialog.Builder(context)
                .setTitle(R.string.color_picker_title)
                .setView(container)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void onColorPicked(int color) {
        final Intent intent = new Intent();
        intent.putExtra(KEY_COLOR, color);
        // Needs the target fragment the caller set; the result carries the request code given with
        // it.
        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        dismiss();
    }

    /**
     * Perceived brightness below the middle, so a white check mark reads better than a black one.
     */
    private static boolean isDark(int color) {
        // Integer weights of 0.299, 0.587 and 0.114 scaled by 1000. Example 0xFFFDD835: (253 x 299
        // + 216 x 587 + 53 x 114) / 1000 = 208, so the check is black. The largest sum, 255000,
        // fits easily in an int.
        final int brightness = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        // 128 is the middle of the 0 to 255 range.
        return brightness < 128;
    }
}
