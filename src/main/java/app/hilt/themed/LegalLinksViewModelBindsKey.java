package app.hilt.themed;

/** Holds a lazy class key name. */
public final class LegalLinksViewModelBindsKey {

  /**
   * Same value as the provide key in this package; both must name the same class.
   */
  public static String lazyClassKeyName = "jr.a";
}
