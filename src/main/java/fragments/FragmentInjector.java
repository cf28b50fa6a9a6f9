/*
 * Declares the method the base fragment calls to inject itself.
 */
package fragments;

public interface FragmentInjector {
  void injectPrivacyPolicyUninstallFragment(
      PrivacyPolicyUninstallFragment privacyPolicyUninstallFragment);
}
