/*
 * Holds one public, mutable static string used as a key name.
 */
package app.flags;

public final class FirstKeyNames {
  public static String lazyClassKeyName = "pw.a";
}
