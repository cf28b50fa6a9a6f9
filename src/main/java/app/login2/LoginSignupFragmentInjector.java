package app.login2;

import com.renvolia.templateapp.authentication.ui.view.fragment.loginsignup.LoginSignupFragment;

/**
 * Injects the members of a {@link LoginSignupFragment}.
 */
public interface LoginSignupFragmentInjector {
	/**
	 * Supplies the dependencies that LoginSignupFragment declares.
	 */
	void injectLoginSignupFragment(LoginSignupFragment loginSignupFragment);
}
