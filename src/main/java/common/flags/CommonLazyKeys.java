/*
 * Holds the same key string as CommonLazyKeyHolder, also non-final.
 */
package common.flags;

public final class CommonLazyKeys {
  public static String lazyClassKeyName = "qx.a";
}
