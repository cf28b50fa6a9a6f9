/*
 * Supplies a fixed boolean, and provide always returns true.
 */
package injection;

public final class BooleanProviders {

  public static boolean provide() {
    return true;
  }

}
