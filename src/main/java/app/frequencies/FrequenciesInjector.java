/*
 * Declares the single call that injects dependencies into a FrequenciesFragment.
 */
package app.frequencies;

public interface FrequenciesInjector {
  void injectFrequenciesFragment(FrequenciesFragment extensionFrequenciesFragment);
}
