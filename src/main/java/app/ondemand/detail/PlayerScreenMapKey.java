package app.ondemand.detail;

/** Lazy class key name of the view model. */
public final class PlayerScreenMapKey {
  /**
   * Holds the same string as PlayerScreenClassKey; change both together.
   */
  public static String lazyClassKeyName = "gz.g";
}
