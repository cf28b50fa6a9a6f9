package app.ondemand.detail;

/** Lazy class key name of the view model. */
public final class OnDemandDetailViewModelMapKey {
  /**
   * Holds the same string as OnDemandDetailViewModelClassKey; change both together.
   */
  public static String lazyClassKeyName = "gz.g";
}
