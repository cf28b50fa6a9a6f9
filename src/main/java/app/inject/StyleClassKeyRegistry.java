package app.inject;

/**
 * Holds the same key string as StyleClassKeys; the two must stay equal.
 */
public final class StyleClassKeyRegistry {
  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName = "cz.a";
}
