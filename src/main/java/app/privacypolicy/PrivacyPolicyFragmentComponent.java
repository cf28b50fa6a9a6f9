/*
 * Component contract whose one method injects a PrivacyPolicyFragment.
 */
package app.privacypolicy;

public interface PrivacyPolicyFragmentComponent {
	void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment);
}
