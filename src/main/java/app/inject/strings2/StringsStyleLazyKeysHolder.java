/*
 * Holds the same key name as StringsStyleLazyKeys, also in a reassignable field.
 */
package app.inject.strings2;

public final class StringsStyleLazyKeysHolder {
  public static String lazyClassKeyName = "ox.b";
}
