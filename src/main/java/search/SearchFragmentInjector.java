/*
 * Declares the call through which the fragment's component injects a SearchFragment.
 */
package search;

@SuppressWarnings("all")
public interface SearchFragmentInjector {
  @SuppressWarnings("all")
  void injectSearchFragment(SearchFragment searchFragment);
}
