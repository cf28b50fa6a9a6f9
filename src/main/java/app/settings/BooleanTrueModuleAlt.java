/*
 * Like BooleanTrueModule, a static provide method that always returns true.
 */
package app.settings;

public final class BooleanTrueModuleAlt {
  public static boolean provide() {
    return true;
  }
}
