/*
 * Holds the same key name as PrimaryColorLazyKey, also mutable.
 */
package almostdone;

public final class PrimaryColorLazyKeyCopy {
  public static String lazyClassKeyName = "gq.c";
}
