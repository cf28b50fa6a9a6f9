/*
 * Holds a static key name string identical to the one in StringsKeys.
 */
package app.auth.loginsignup;

@SuppressWarnings("all")
public final class StringsKeysSecondary {
  public static String lazyClassKeyName = "sq.a";

  public StringsKeysSecondary() {
  }
}
