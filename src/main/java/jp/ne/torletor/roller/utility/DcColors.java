/*
 * Converts colors between ints and "#RRGGBB" strings and makes random color codes.
 */
package jp.ne.torletor.roller.utility;

import android.graphics.Color;

import java.util.Random;

public final class DcColors {

    private DcColors() {
    }

    public static String getRandomColorCode() {
        Random r = new Random();
        int randomR = r.nextInt(256);
        int randamG = r.nextInt(256);
        int randamB = r.nextInt(256);
        // Each channel is 0 to 255 and is printed as two lowercase hex digits, e.g. 255, 0, 16
        // gives "#ff0010".
        return String.format("#%02x%02x%02x", randomR, randamG, randamB);
    }

    public static String intToString(int color) {
        // The mask drops alpha and the digits come out uppercase, e.g. 0x80FF0010 gives "#FF0010".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    public static int StringToInt(String colorString) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return Color.parseColor(colorString);
    }
}
