package app.player.inject;

/**
 * Holds the class name used as a key for lazy map lookup.
 */
public final class PlayerClassKeys {
  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName = "d00.a";
}
