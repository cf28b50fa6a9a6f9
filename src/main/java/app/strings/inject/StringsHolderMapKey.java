package app.strings.inject;

/** Lazy class key name of the view model. */
public final class StringsHolderMapKey {
  /**
   * Holds the same string as StringsHolderClassKey; change both together.
   */
  public static String lazyClassKeyName = "h00.b";
}
