/*
 * Exposes a single static provide() that always returns true.
 */
package app.home.di;

public final class LoginSignUpPresenterKeyModule {
  public static boolean provide() {
    return true;
  }
}
