/*
 * Declares the one call that injects members into an AlarmSettingsDaysFragment.
 */
package app.alarm2;

public interface AlarmSettingsDaysInjector {
  void injectAlarmSettingsDaysFragment(AlarmSettingsDaysFragment fragment);
}
