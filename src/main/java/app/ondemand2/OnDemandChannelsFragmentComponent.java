/*
 * Injection entry point that InjectableFragment calls on attach.
 */
package app.ondemand2;

public interface OnDemandChannelsFragmentComponent {

  void injectOnDemandChannelsFragment(OnDemandListFragment injectedOnDemandFragment);
}
