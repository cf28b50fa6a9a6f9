package app.player.inject;

/**
 * Holds the same key string as PlayerClassKeys; the two must stay equal.
 */
public final class PlayerClassKeyRegistry {
  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName = "d00.a";
}
