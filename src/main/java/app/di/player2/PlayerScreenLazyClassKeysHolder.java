package app.di.player2;

/**
 * Holds the same name as PlayerScreenLazyClassKeys; both must change together.
 */
public final class PlayerScreenLazyClassKeysHolder {
  // Runtime name of the keyed class, used as its map key
  public static String lazyClassKeyName = "ux.f";
}
