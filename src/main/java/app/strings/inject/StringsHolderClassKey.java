package app.strings.inject;

/** Lazy class key name of the view model. */
public final class StringsHolderClassKey {
  /**
   * Holds the same string as StringsHolderMapKey; change both together.
   */
  public static String lazyClassKeyName = "h00.b";
}
