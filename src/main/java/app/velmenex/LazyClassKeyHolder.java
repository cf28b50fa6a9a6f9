/*
 * Holds one public, non-final static String that any caller may reassign.
 */
package app.velmenex;

public final class LazyClassKeyHolder {
  public static String lazyClassKeyName = "wq.a";
}
