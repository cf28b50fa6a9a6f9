/*
 * Holds the same key name string as StyledClassKey, in a public, non-final static field.
 */
package renvivo;

public final class StyledClassKeyLazy {
  public static String lazyClassKeyName = "wz.a";
}
