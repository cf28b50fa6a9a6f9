/*
 * Exposes a lazy class key name as a mutable public static String.
 */
package app.inject.styledholders;

public final class OtherLazyKey {
  public static String lazyClassKeyName = "gy.o";
}
