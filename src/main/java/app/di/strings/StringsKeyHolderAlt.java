/*
 * Repeats StringsKeyHolder's lazyClassKeyName value in a separate field that can also be
 * reassigned.
 */
package app.di.strings;

public final class StringsKeyHolderAlt {
  public static String lazyClassKeyName = "fx.a";
}
