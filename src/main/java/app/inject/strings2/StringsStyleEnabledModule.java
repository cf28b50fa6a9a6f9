/*
 * Supplies a constant true flag; provide() reads no state.
 */
package app.inject.strings2;

public final class StringsStyleEnabledModule {
  public static boolean provide() {
    return true;
  }
}
