/*
 * Holds the same key name as PlayerLazyKeys, also in a reassignable field.
 */
package app.inject.player2;

public final class PlayerLazyKeysHolder {
  public static String lazyClassKeyName = "ow.b";
}
