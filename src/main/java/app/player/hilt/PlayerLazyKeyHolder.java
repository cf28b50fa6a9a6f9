package app.player.hilt;

// Holds the class key name used for lazy map lookups.
public final class PlayerLazyKeyHolder {
  /**
   * Same value as PlayerClassKeyHolder.
   */
  public static String lazyClassKeyName = "cy.b";
}
