package app.hilt.coloronly;

/** Provides a constant value. */
public final class ColorOnlyModule {

  /** @return Always {@code true}. */
  public static boolean provide() {
    // Always returns true.
    return true;
  }
}
