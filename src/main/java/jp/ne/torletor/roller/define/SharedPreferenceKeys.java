/*
 * Empty final class; it declares no keys and keeps Java's default public constructor.
 */
package jp.ne.torletor.roller.define;

public final class SharedPreferenceKeys {
}
