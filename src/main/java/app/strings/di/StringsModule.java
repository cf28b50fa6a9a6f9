/*
 * Offers one static provide() method, whose result is always true.
 */
package app.strings.di;

public final class StringsModule {
  public static boolean provide() {
    return true;
  }
}
