/*
 * Supplies a flag that is always on: provide returns true.
 */
package styling;

public final class FeatureFlagProvider {

  public static boolean provide() {
    return true;
  }
}
