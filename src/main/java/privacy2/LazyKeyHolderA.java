/*
 * Holds one public, mutable static string used as a key name.
 */
package privacy2;

public final class LazyKeyHolderA {
  public static String lazyClassKeyName = "eq.a";
}
