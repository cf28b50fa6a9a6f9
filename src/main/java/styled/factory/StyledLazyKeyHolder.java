/*
 * Holds a fixed class-key name in a public, non-final static string.
 */
package styled.factory;

public final class StyledLazyKeyHolder {
  public static String lazyClassKeyName = "qw.a";
}
