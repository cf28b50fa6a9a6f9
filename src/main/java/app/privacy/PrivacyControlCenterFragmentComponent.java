/*
 * Declares the injection method PrivacyControlCenterFragmentBase calls once with itself.
 */
package app.privacy;

public interface PrivacyControlCenterFragmentComponent{

    void injectWelsazoPrivacyControlCenterFragment(PrivacyControlCenterFragment injectedFragment);
}
