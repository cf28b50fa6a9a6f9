/*
 * Holds the same class key name string as the primary class.
 */
package app.di.player;

public final class PlayerLazyClassKeysSecondary {
  public static String lazyClassKeyName = "rx.b";
}
