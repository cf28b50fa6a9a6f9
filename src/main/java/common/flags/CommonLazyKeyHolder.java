/*
 * Holds a fixed class-key name in a public, non-final static string.
 */
package common.flags;

public final class CommonLazyKeyHolder {
  public static String lazyClassKeyName = "qx.a";
}
