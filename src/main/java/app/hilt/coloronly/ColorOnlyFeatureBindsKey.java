package app.hilt.coloronly;

/** Holds a lazy class key name. */
public final class ColorOnlyFeatureBindsKey {

  /**
   * Must match the provide key string in this package.
   */
  public static String lazyClassKeyName = "jy.h";
}
