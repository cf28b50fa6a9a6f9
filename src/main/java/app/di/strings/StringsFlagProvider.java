/*
 * Supplies a fixed flag: provide() returns the constant true on every call.
 */
package app.di.strings;

public final class StringsFlagProvider {
  private static final boolean INSTANCE = true;

  public static boolean provide() {
    return INSTANCE;
  }
}
