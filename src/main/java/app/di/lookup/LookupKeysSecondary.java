/*
 * Holds a static key name string identical to the one in LookupKeys.
 */
package app.di.lookup;

@SuppressWarnings("all")
public final class LookupKeysSecondary {
  public static String lazyClassKeyName = "sx.f";

  public LookupKeysSecondary() {
  }
}
