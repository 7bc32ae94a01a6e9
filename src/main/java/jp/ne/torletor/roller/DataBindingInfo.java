/*
 * Declares an empty public class with no fields or methods.
 */
package jp.ne.torletor.roller;

@SuppressWarnings("WeakerAccess")
public class DataBindingInfo {

}
