package recording;

public final class PlayerScreenKeys {
  /**
   * Holds the same text as PlayerScreenLazyKeys, so the two should be changed together.
   */
  public static String lazyClassKeyName = "lz.b";
}
