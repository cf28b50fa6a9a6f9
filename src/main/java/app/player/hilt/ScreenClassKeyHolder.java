package app.player.hilt;

// Holds the class key name used for lazy map lookups.
public final class ScreenClassKeyHolder {
  /**
   * Same value as ScreenLazyKeyHolder.
   */
  public static String lazyClassKeyName = "cy.h";
}
