package app.hilt.stylepresets;

/** Holds a lazy class key name. */
public final class WebItemViewModelBindsKey {

  /**
   * Must equal the provide key string in this package.
   */
  public static String lazyClassKeyName = "jx.b";
}
