/*
 * Offers one static provide() method, whose result is always true.
 */
package app.style.di;

public final class StyleModule {
  public static boolean provide() {
    return true;
  }
}
