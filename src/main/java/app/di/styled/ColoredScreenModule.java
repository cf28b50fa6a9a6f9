/*
 * A static provide method here always returns true.
 */
package app.di.styled;

public final class ColoredScreenModule {
  public static boolean provide() {
    return true;
  }
}
