/*
 * Declares the single call that injects dependencies into a TracksFragment.
 */
package app.tracks2;

public interface TracksInjector {
  void injectTracksFragment(TracksFragment extensionTracksFragment);
}
