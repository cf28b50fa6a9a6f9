/*
 * Holds a single static provide method that always returns true.
 */
package app.di.player2;

public final class PlayerScreenModule {
  public static boolean provide() {
    return true;
  }
}
