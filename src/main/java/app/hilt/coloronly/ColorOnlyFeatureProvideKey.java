package app.hilt.coloronly;

/** Holds a lazy class key name. */
public final class ColorOnlyFeatureProvideKey {

  /**
   * Must match the binds key string in this package.
   */
  public static String lazyClassKeyName = "jy.h";
}
