/*
 * Holds the same class-key string as LocalizedViewKeyHolder in a public static field.
 */
package app.languages.di;

public final class LocalizedViewKeyModule {
  public static String lazyClassKeyName = "zx.b";
}
