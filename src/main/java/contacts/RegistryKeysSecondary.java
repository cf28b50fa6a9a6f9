/*
 * Holds a static key name string identical to the one in RegistryKeys.
 */
package contacts;

@SuppressWarnings("all")
public final class RegistryKeysSecondary {
  public static String lazyClassKeyName = "sy.a";

  public RegistryKeysSecondary() {
  }
}
