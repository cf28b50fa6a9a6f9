/*
 * Supplies a constant flag: provide returns true on every call and holds no state.
 */
package app.ondemand4;

public final class FlagModule {
  public static boolean provide() {
    return true;
  }
}
