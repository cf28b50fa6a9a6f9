package app.inject;

/**
 * Holds the class name used as a key for lazy map lookup.
 */
public final class StyleClassKeys {
  /** Class name used as the lazy map key. */
  public static String lazyClassKeyName = "cz.a";
}
