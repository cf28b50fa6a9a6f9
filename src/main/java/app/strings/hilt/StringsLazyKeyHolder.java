package app.strings.hilt;

// Holds the class key name used for lazy map lookups.
public final class StringsLazyKeyHolder {
  /**
   * Same value as StringsClassKeyHolder.
   */
  public static String lazyClassKeyName = "cx.a";
}
