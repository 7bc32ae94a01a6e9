/*
 * Declares one public int constant, _all, whose value is zero.
 */
package jp.ne.torletor.roller;

@SuppressWarnings("WeakerAccess")
public class BR {

    public static final int _all = 0;

}
