/*
 * provide takes no input and returns true on every call.
 */
package app.strings.hilt;

public final class StringsFeatureFlag {
  public static boolean provide() {
    return true;
  }
}
