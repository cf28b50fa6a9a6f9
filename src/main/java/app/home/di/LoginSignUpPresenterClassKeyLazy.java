/*
 * Holds a class-key name in a public, non-final static string.
 */
package app.home.di;

public final class LoginSignUpPresenterClassKeyLazy {
  public static String lazyClassKeyName = "yq.a";
}
