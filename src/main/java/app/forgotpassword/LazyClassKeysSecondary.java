/*
 * Mirrors the primary holder: one mutable static string with the same value.
 */
package app.forgotpassword;

public final class LazyClassKeysSecondary {
  public static String lazyClassKeyName = "rq.a";
}
