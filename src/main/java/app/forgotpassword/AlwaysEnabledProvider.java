/*
 * Supplies a constant flag: provide() returns true on every call.
 */
package app.forgotpassword;

public final class AlwaysEnabledProvider {
  public static boolean provide() {
    return true;
  }
}
