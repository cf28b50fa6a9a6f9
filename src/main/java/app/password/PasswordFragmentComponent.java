/*
 * Declares the injection entry point that PasswordFragmentBase casts its component to.
 */
package app.password;

public interface PasswordFragmentComponent
{
	void injectPasswordFragment(PasswordFragment passwordFragment);
}
