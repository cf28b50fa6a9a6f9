package app.di.player2;

/**
 * The key is the class's runtime name as a string, matching the keyed class.
 */
public final class PlayerScreenLazyClassKeys {
  // Runtime name of the keyed class, used as its map key
  public static String lazyClassKeyName = "ux.f";
}
