/*
 * Holds a class key name in a public, mutable static string field.
 */
package app.forgotpassword2;

public final class LazyClassKeys {
  public static String lazyClassKeyName = "xq.a";
}
