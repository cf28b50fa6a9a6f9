package app.ondemand.detail;

public final class PlayerFlagsModule {
  /**
   * Always returns true; it takes no input.
   */
  public static boolean provide() {
    return true;
  }
}
