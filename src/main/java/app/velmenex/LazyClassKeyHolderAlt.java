/*
 * Holds its own reassignable static String, starting equal to LazyClassKeyHolder's.
 */
package app.velmenex;

public final class LazyClassKeyHolderAlt {
  public static String lazyClassKeyName = "wq.a";
}
