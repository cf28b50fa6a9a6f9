/*
 * Supplies a constant true flag from one static method with no state.
 */
package app.newsfeed;

public final class PrimaryStyledViewEnabledProvider {
  public static boolean provide() {
    return true;
  }
}
