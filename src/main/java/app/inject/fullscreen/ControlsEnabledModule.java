/*
 * Supplies a constant true flag; provide() reads no state.
 */
package app.inject.fullscreen;

public final class ControlsEnabledModule {
  public static boolean provide() {
    return true;
  }
}
