/*
 * Holds the same key name as OtherLazyKey, also mutable.
 */
package app.inject.styledholders;

public final class OtherLazyKeyCopy {
  public static String lazyClassKeyName = "gy.o";
}
