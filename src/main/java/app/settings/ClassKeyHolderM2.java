/*
 * Holds one public, non-final static string key, matching ClassKeyHolderM's value.
 */
package app.settings;

public final class ClassKeyHolderM2 {
  public static String lazyClassKeyName = "pz.m";
}
