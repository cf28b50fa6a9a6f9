/*
 * Holds one public, non-final static string key, matching ClassKeyHolderA2's value.
 */
package app.settings;

public final class ClassKeyHolderA {
  public static String lazyClassKeyName = "pz.a";
}
