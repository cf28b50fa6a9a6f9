package recording;

public final class PlayerScreenLazyKeys {
  /**
   * Must keep the same text as PlayerScreenKeys.
   */
  public static String lazyClassKeyName = "lz.b";
}
