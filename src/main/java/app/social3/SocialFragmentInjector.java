/*
 * Declares the single call that injects dependencies into a SocialFragment.
 */
package app.social3;

public interface SocialFragmentInjector {
  void injectSocialFragment(SocialFragment fragment);
}
