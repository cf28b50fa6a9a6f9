/*
 * Supplies a fixed flag: provide always returns true, taking no input.
 */
package app.forgotpassword2;

public final class FlagProvider {
  public static boolean provide() {
  	return true;
  }
}
