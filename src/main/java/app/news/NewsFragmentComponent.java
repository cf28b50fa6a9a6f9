/*
 * Declares the injection method that NewsFragmentBase calls once with itself.
 */
package app.news;

public interface NewsFragmentComponent{

    void injectNewsFragment(NewsFragment injectedFragment);
}
