package app.hilt.stylepresets;

/** Holds a lazy class key name. */
public final class WebItemViewModelProvideKey {

  /**
   * Must equal the binds key string in this package.
   */
  public static String lazyClassKeyName = "jx.b";
}
