/*
 * Single injection entry point that AlarmSettingsBaseFragment casts its component to.
 */
package alarmsettings;

public interface AlarmSettingsInjector {
  void injectAlarmSettingsFragment(AlarmSettingsFragment AlarmSettingsFragment);
}
