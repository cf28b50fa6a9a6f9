package app.ondemand.detail;

/** Lazy class key name of the view model. */
public final class OnDemandDetailViewModelClassKey {
  /**
   * Holds the same string as OnDemandDetailViewModelMapKey; change both together.
   */
  public static String lazyClassKeyName = "gz.g";
}
