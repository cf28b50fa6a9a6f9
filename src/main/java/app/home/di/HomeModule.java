package app.home.di;

public final class HomeModule {
  /**
   * Always returns true and takes no input.
   */
  public static boolean provide() {
    return true;
  }
}
