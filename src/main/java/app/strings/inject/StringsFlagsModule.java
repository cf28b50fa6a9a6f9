/*
 * Holds a single static provide() that always returns true and no state.
 */
package app.strings.inject;

public final class StringsFlagsModule {
  public static boolean provide() {
    return true;
  }
}
