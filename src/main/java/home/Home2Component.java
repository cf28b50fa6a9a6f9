/*
 * Injection callback that Home2BaseFragment calls once with itself, cast to HomeFragment.
 */
package home;

public interface Home2Component {
  void injectHome2Fragment(HomeFragment instance);
}
