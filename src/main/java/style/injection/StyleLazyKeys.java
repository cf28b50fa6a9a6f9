/*
 * Holds the same key string as StyleLazyKeyHolder, also non-final.
 */
package style.injection;

public final class StyleLazyKeys {
  public static String lazyClassKeyName = "qy.a";
}
