/*
 * Holds the same class-key string as PrimaryStyledViewKeyHolder in a public static field.
 */
package app.newsfeed;

public final class PrimaryStyledViewKeyModule {
  public static String lazyClassKeyName = "zy.a";
}
