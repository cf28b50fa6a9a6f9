/*
 * Holds a key name in a public static string field that is not final.
 */
package app.inject.player2;

public final class PlayerLazyKeys {
  public static String lazyClassKeyName = "ow.b";
}
