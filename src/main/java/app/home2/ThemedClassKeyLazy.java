package app.home2;

public final class ThemedClassKeyLazy {
  /**
   * Must hold the same value as ThemedClassKey.lazyClassKeyName, or the two keys diverge.
   */
  public static String lazyClassKeyName = "wy.b";
}
