package app.login2;

/**
 * Injects the members of a {@link LoginSignupFragment}.
 */
public interface LoginSignupFragmentInjector {
	/**
	 * Supplies the dependencies that LoginSignupFragment declares.
	 */
	void injectLoginSignupFragment(LoginSignupFragment loginSignupFragment);
}
