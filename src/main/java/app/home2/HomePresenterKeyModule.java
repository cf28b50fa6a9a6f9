/*
 * Supplies a constant flag: provide() takes no input and always returns true.
 */
package app.home2;

public final class HomePresenterKeyModule {
  public static boolean provide()  {
    return true;
  }
}
