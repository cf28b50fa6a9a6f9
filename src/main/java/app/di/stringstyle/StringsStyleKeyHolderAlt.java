/*
 * Repeats StringsStyleKeyHolder's lazyClassKeyName value in a separate field that can also be
 * reassigned.
 */
package app.di.stringstyle;

public final class StringsStyleKeyHolderAlt {
  public static String lazyClassKeyName = "fw.a";
}
