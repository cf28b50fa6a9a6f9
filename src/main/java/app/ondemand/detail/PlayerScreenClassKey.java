package app.ondemand.detail;

/** Lazy class key name of the view model. */
public final class PlayerScreenClassKey {
  /**
   * Holds the same string as PlayerScreenMapKey; change both together.
   */
  public static String lazyClassKeyName = "gz.g";
}
