/*
 * Holds the same class-key string as StyledViewKeyHolder in a public static field.
 */
package app.styles.di;

public final class StyledViewKeyModule {
  public static String lazyClassKeyName = "zz.a";
  }
