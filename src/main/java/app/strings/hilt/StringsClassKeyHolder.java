package app.strings.hilt;

// Holds the class key name used for lazy map lookups.
public final class StringsClassKeyHolder {
  /**
   * Same value as StringsLazyKeyHolder.
   */
  public static String lazyClassKeyName = "cx.a";
}
