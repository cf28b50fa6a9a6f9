/*
 * Supplies a constant true flag from one static method with no state.
 */
package app.languages.di;

public final class LocalizedViewEnabledProvider {
  public static boolean provide() {
    return true;
  }
}
