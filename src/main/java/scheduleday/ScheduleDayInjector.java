/*
 * Single injection entry point that ScheduleDayBaseFragment casts its component to.
 */
package scheduleday;

public interface ScheduleDayInjector {
  void injectScheduleDayFragment(ScheduleDayFragment ScheduleDayFragment);
}
