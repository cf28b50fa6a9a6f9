/*
 * Supplies a constant true from a stateless static method.
 */
package app.velmenex;

public final class AlwaysTrueProvider {
  public static boolean provide() {
    return true;
  }
}
