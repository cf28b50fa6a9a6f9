/*
 * Declares the method BaseHiltFragment.injectInternal calls to inject LoginSignupFragment.
 */
package app.login;

public interface LoginSignupFragmentInjector {
  void injectLoginSignupFragment(LoginSignupFragment fragment);
}
