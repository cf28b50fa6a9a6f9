/*
 * ContactsBaseFragment's counterpart: SleepTimerBaseFragment casts its generated component to this
 * before injecting.
 */
package app.ui.sleeptimer;

public interface SleepTimerFragmentInjector {
    void injectSleepTimerFragment(SleepTimerFragment fragment);
}
