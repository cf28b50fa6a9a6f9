/*
 * Holds lazyClassKeyName, a public static non-final string that callers can reassign.
 */
package app.di.localized;

public final class LocalizedKeyHolder {
  public static String lazyClassKeyName = "fy.a";
}
