/*
 * Holds a fixed class-key name in a public, non-final static string.
 */
package style.injection;

public final class StyleLazyKeyHolder {
  public static String lazyClassKeyName = "qy.a";
}
