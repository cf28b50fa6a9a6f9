/*
 * Holds the same key-name string as PrimaryKeyNames, in its own class.
 */
package app.theme.injection;

public final class SecondaryKeyNames {
  public static String lazyClassKeyName = "pq.a";
}
