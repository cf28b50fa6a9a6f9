/*
 * Holds one static key name string used for lazy class lookup.
 */
package app.di.lookup;

@SuppressWarnings("all")
public final class LookupKeys {
  public static String lazyClassKeyName = "sx.f";

  public LookupKeys() {
  }
}
