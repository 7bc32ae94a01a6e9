package jp.ne.torletor.roller.utility;

import android.util.Patterns;

import java.util.regex.Pattern;

public final class DcValidations {

    private DcValidations() {
    }

    /**
     * At least 8 characters, half-width letters and digits only.
     */
    private static final Pattern PASSWORD = Pattern.compile("[A-Za-z0-9]{8,}");

    /**
     * Checks the whole string against the platform's e-mail address pattern, for example
     * "taro@example.com".
     */
    public static boolean isMailAddress(String value) {
        // matches() needs the whole string to match, so a trailing space fails; a null value
        // throws NullPointerException.
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * True for 8 or more half-width letters and digits, for example "abc12345"; "abc1234" (too
     * short) and "abcd-1234" (symbol) fail.
     */
    public static boolean isValidationPassword(String value) {
        // Full-width digits and other non-ASCII letters fail, as the class lists only ASCII
        // ranges.
        return PASSWORD.matcher(value).matches();
    }
}
