/*
 * Declares the injection call that the component behind AlarmSettingsActivityBase is cast to.
 */
package com.renvolia.templateapp.view.activity.alarmsettings;

public interface AlarmSettingsActivityInjector {
  void injectAlarmSettingsActivity(AlarmSettingsActivity alarmSettingsActivity);
}
