/*
 * Supplies a constant flag: provide() takes no input and always returns true.
 */
package renvivo;

public final class StyledEnabledModule {
  public static boolean provide()  {
    return true;
  }
}
