/*
 * Exposes a lazy class key name as a mutable public static String.
 */
package app.inject.styledholders;

public final class HolderLazyKey {
  public static String lazyClassKeyName = "gy.h";
}
