/*
 * Holds lazyClassKeyName as a public static non-final string that any code can reassign.
 */
package app.di.strings;

public final class StringsKeyHolder {
  public static String lazyClassKeyName = "fx.a";
}
