package app.web.fragments;

/**
 * Lets a component inject WebDetailFragment; HiltWebDetailFragment casts its component to this
 * type.
 */
public interface WebDetailFragmentInjector {
  void injectWebDetailFragment(WebDetailFragment fragment);
}
