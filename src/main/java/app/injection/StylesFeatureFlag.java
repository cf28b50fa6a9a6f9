/*
 * Fixed switch: provide() takes no input and always returns true.
 */
package app.injection;

public final class StylesFeatureFlag {

  public static boolean provide() {
    return true;
  }
}
