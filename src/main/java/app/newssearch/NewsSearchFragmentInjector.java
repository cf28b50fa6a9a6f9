/*
 * The single entry point that HiltNewsSearchBaseFragment reaches by casting its generated
 * component to this interface.
 */
package app.newssearch;

public interface NewsSearchFragmentInjector {
  void injectNewsSearchFragment(NewsSearchFragment newsSearchFragment);
}
