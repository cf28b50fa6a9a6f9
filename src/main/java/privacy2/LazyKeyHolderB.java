/*
 * Holds one public, mutable static string key name, identical to LazyKeyHolderA's.
 */
package privacy2;

public final class LazyKeyHolderB {
  public static String lazyClassKeyName = "eq.a";
}
