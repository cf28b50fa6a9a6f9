package app.player.hilt;

// Holds the class key name used for lazy map lookups.
public final class PlayerClassKeyHolder {
  /**
   * Same value as PlayerLazyKeyHolder.
   */
  public static String lazyClassKeyName = "cy.b";
}
