package app.accountcreate;

/**
 * Holds the same name as HeaderLazyClassKeys; both must change together.
 */
public final class HeaderLazyClassKeysHolder {
  // Runtime name of the keyed class, used as its map key
  public static String lazyClassKeyName = "uq.b";
}
