package emailverify;

/**
 * Cast target for the component; the component must implement this.
 */
public interface EmailVerificationFragmentInjector {
  void injectEmailVerificationFragment(EmailVerificationFragment fragment);
}
