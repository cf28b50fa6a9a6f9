/*
 * Holds one static key name string used for lazy class lookup.
 */
package app.auth.loginsignup;

@SuppressWarnings("all")
public final class StringsKeys {
  public static String lazyClassKeyName = "sq.a";

  public StringsKeys() {
  }
}
