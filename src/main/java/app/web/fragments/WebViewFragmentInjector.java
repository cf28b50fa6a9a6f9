package app.web.fragments;

/**
 * Lets a component inject WebViewFragment; HiltWebViewFragment casts its component to this type.
 */
public interface WebViewFragmentInjector {
  void injectWebViewFragment(WebViewFragment webViewFragment);
}
