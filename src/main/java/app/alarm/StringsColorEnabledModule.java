/*
 * Supplies a constant true flag; provide() takes no input and reads no state.
 */
package app.alarm;

public final class StringsColorEnabledModule {
  public static boolean provide() {
    return true;
  }
}
