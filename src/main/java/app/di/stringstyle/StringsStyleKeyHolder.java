/*
 * Holds lazyClassKeyName as a public static non-final string that any code can reassign.
 */
package app.di.stringstyle;

public final class StringsStyleKeyHolder {
  public static String lazyClassKeyName = "fw.a";
}
