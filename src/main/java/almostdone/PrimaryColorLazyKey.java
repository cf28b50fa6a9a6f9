/*
 * Exposes a lazy class key name as a mutable public static String.
 */
package almostdone;

public final class PrimaryColorLazyKey {
  public static String lazyClassKeyName = "gq.c";
}
