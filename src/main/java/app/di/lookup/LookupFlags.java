/*
 * Provides a static flag whose provide method always returns true.
 */
package app.di.lookup;

@SuppressWarnings("all")
public final class LookupFlags {
  public LookupFlags() {
  }

  public static boolean provide() {
    return true;
  }
}
