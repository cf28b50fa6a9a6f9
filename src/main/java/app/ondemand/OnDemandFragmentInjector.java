package app.ondemand;

/**
 * Cast target for the component; the component must implement this.
 */
public interface OnDemandFragmentInjector {
  void injectOnDemandFragment(OnDemandFragment fragment);
}
