package app.hilt.coloronly;

/** Provides a constant value. */
public final class ColorOnlyFeatureModule {

  /** @return Always {@code true}. */
  public static boolean provide() {
    // Always returns true, independent of any input.
    return true;
  }
}
