package app.schedule2;

import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailPagerFragment;

/**
 * Implemented by the generated component; the base fragment casts the component to this type.
 */
public interface ScheduleDetailPagerFragmentInjector {
  void injectScheduleDetailPagerFragment(ScheduleDetailPagerFragment fragment);
}
