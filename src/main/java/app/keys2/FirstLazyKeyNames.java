/*
 * Holds one public, mutable static string used as a key name.
 */
package app.keys2;

public final class FirstLazyKeyNames {
  public static String lazyClassKeyName = "px.e";
}
