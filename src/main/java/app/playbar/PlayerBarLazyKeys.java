package app.playbar;

/**
 * Holds the class key string for lazy class key lookup.
 */
public final class PlayerBarLazyKeys {
  /**
   * Class name used as the lazy class key.
   */
  public static String lazyClassKeyName = "c00.l";
}
