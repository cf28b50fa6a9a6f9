/*
 * Injection callback that HiltBaseFragment's one-time injection calls with the fragment itself.
 */
package almostdone2;

public interface AlmostDoneFragmentInjector {
  void injectAlmostDoneFragment(AlmostDoneFragment instance);
}
