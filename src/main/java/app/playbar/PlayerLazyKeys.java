package app.playbar;

/**
 * Holds the same key string as PlayerBarLazyKeys; both must stay in step.
 */
public final class PlayerLazyKeys {
  /**
   * Class name used as the lazy class key.
   */
  public static String lazyClassKeyName = "c00.l";
}
