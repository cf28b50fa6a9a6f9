package app.hilt.themed;

/** Provides a constant value. */
public final class FeatureFlagModule {

  /** @return Always {@code true}. */
  public static boolean provide() {
    // Constant result, so any binding built on it is always enabled.
    return true;
  }
}
