/*
 * Holds a class key name string in a public, non-final static field.
 */
package renvivo;

public final class StyledClassKey {
  public static String lazyClassKeyName = "wz.a";
}
