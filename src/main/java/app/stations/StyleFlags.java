/*
 * Provides a static flag whose provide method always returns true.
 */
package app.stations;

@SuppressWarnings("all")
public final class StyleFlags {
  public StyleFlags() {
  }

  public static boolean provide() {
    return true;
  }
}
