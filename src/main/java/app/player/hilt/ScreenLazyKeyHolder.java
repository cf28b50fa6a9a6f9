package app.player.hilt;

// Holds the class key name used for lazy map lookups.
public final class ScreenLazyKeyHolder {
  /**
   * Same value as ScreenClassKeyHolder.
   */
  public static String lazyClassKeyName = "cy.h";
}
