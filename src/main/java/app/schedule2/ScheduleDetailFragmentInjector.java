/*
 * Declares the one call that injects members into a ScheduleDetailFragment.
 */
package app.schedule2;

public interface ScheduleDetailFragmentInjector {
  void injectScheduleDetailFragment(ScheduleDetailFragment fragment);
}
