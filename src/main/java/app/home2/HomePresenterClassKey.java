/*
 * Holds a class key name string in a public, non-final static field.
 */
package app.home2;

public final class HomePresenterClassKey {
  public static String lazyClassKeyName = "wy.b";
}
