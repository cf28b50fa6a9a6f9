/*
 * Declares the single call that injects dependencies into a StationSelectionFragment.
 */
package app.station;

public interface DefaultStationSelectionFragmentInjector {
  void injectDefaultStationSelectionFragment(
      StationSelectionFragment fragment);
}
