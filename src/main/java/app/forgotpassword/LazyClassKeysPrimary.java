/*
 * Declares one public, mutable static string holding a fixed class-key name.
 */
package app.forgotpassword;

public final class LazyClassKeysPrimary {
  public static String lazyClassKeyName = "rq.a";
}
