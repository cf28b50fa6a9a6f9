package app.di.styled;

/**
 * Holds the same name as ColoredScreenLazyClassKeys; both must change together.
 */
public final class ColoredScreenLazyClassKeysHolder {
  // Runtime name of the keyed class, used as its map key
  public static String lazyClassKeyName = "uw.a";
}
