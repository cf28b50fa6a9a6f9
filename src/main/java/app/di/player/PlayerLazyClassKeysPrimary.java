/*
 * Holds a class key name as a public, mutable static string.
 */
package app.di.player;

public final class PlayerLazyClassKeysPrimary {
  public static String lazyClassKeyName = "rx.b";
}
