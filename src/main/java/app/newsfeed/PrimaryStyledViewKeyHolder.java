/*
 * Holds a class-key string in a public static field; PrimaryStyledViewKeyModule holds the same
 * value.
 */
package app.newsfeed;

public final class PrimaryStyledViewKeyHolder {
  public static String lazyClassKeyName = "zy.a";
}
