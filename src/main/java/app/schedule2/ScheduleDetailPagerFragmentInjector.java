/*
 * Declares the one call that injects members into a SchedulePagerFragment.
 */
package app.schedule2;


public interface ScheduleDetailPagerFragmentInjector {
  void injectScheduleDetailPagerFragment(SchedulePagerFragment fragment);
}
