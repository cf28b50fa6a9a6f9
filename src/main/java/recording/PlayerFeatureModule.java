/*
 * Supplies a boolean through provide(), which returns true on every call.
 */
package recording;

public final class PlayerFeatureModule {
  public static boolean provide() {
    return true;
  }
}
