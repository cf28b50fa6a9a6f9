/*
 * Holds the same key name as HolderLazyKey, also mutable.
 */
package app.inject.styledholders;

public final class HolderLazyKeyCopy {
  public static String lazyClassKeyName = "gy.h";
}
