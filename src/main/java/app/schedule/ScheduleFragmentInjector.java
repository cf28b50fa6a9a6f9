package app.schedule;

/**
 * Cast target for the component in injectOnce; the component must implement this.
 */
public interface ScheduleFragmentInjector {
  void injectScheduleFragment(ScheduleFragment fragment);
}
