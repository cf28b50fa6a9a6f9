/*
 * Declares the call through which the fragment's component injects an AreasFragment.
 */
package app.areas.ui;

@SuppressWarnings("all")
public interface AreasFragmentInjector {
  @SuppressWarnings("all")
  void injectAreasFragment(AreasFragment areasFragment);
}
