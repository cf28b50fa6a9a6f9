/*
 * Provides a static flag whose provide method always returns true.
 */
package app.auth.loginsignup;

@SuppressWarnings("all")
public final class StringsFlags {
  public StringsFlags() {
  }

  public static boolean provide() {
    return true;
  }
}
