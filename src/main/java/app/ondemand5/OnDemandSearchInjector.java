/*
 * Declares the single method that injects dependencies into an OnDemandSearchFragment.
 */
package app.ondemand5;

public interface OnDemandSearchInjector {

    void injectOnDemandSearchFragment(OnDemandSearchFragment mOnDemandSearchFragment);

}
