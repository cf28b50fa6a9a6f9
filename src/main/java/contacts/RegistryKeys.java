/*
 * Holds one static key name string used for lazy class lookup.
 */
package contacts;

@SuppressWarnings("all")
public final class RegistryKeys {
  public static String lazyClassKeyName = "sy.a";

  public RegistryKeys() {
  }
}
