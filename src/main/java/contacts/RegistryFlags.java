/*
 * Provides a static flag whose provide method always returns true.
 */
package contacts;

@SuppressWarnings("all")
public final class RegistryFlags {
  public RegistryFlags() {
  }

  public static boolean provide() {
    return true;
  }
}
