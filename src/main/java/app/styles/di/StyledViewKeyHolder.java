/*
 * Holds a class-key string in a public static field; StyledViewKeyModule holds the same value.
 */
package app.styles.di;

public final class StyledViewKeyHolder {
  public static String lazyClassKeyName = "zz.a";
}
