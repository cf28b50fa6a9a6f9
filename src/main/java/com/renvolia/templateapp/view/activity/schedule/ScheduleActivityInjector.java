/*
 * Single injection call that ScheduleActivityBase expects its activity component to provide.
 */
package com.renvolia.templateapp.view.activity.schedule;

public interface ScheduleActivityInjector {
  void injectScheduleActivity(ScheduleActivity scheduleActivity);
}
