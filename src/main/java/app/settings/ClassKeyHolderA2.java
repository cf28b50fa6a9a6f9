/*
 * Holds one public, non-final static string key, matching ClassKeyHolderA's value.
 */
package app.settings;

public final class ClassKeyHolderA2 {
  public static String lazyClassKeyName = "pz.a";
}
