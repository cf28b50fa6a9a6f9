/*
 * Declares the single method that injects dependencies into a ForgotPasswordFragment.
 */
package forgotpassword;

public interface ForgotPasswordInjector {

    void injectForgotPasswordFragment(ForgotPasswordFragment mForgotPasswordFragment);

}
