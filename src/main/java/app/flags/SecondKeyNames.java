/*
 * Holds the same key-name string as FirstKeyNames, in its own class.
 */
package app.flags;

public final class SecondKeyNames {
  public static String lazyClassKeyName = "pw.a";
}
