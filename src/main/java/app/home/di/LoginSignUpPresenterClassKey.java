package app.home.di;

public final class LoginSignUpPresenterClassKey {
  /**
   * Must keep the same value as LoginSignUpPresenterClassKeyLazy.lazyClassKeyName.
   */
  public static String lazyClassKeyName = "yq.a";
}
