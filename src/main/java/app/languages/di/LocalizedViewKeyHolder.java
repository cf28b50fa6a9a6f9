/*
 * Holds a class-key string in a public static field; LocalizedViewKeyModule holds the same value.
 */
package app.languages.di;

public final class LocalizedViewKeyHolder {
  public static String lazyClassKeyName = "zx.b";
}
