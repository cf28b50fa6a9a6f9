/*
 * Holds one public, mutable static string used as a key name.
 */
package app.theme.injection;

public final class PrimaryKeyNames {
  public static String lazyClassKeyName = "pq.a";
}
