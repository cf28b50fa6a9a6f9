/*
 * Holds the same key string as StyledLazyKeyHolder, also non-final.
 */
package styled.factory;

public final class StyledLazyKeys {
  public static String lazyClassKeyName = "qw.a";
}
