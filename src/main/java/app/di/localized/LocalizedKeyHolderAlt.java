/*
 * Holds the same lazyClassKeyName value as LocalizedKeyHolder, and it can also be reassigned.
 */
package app.di.localized;

public final class LocalizedKeyHolderAlt {
  public static String lazyClassKeyName = "fy.a";
}
