package app.hilt.themed;

/** Holds a lazy class key name. */
public final class LegalLinksViewModelProvideKey {

  /**
   * Must match the binds key in this package.
   */
  public static String lazyClassKeyName = "jr.a";
}
