/*
 * Holds the same key name string as LazyClassKeys, in a public static field.
 */
package app.forgotpassword2;

public final class LazyClassKeysAlt {
  public static String lazyClassKeyName = "xq.a";
}
