package app.hilt.ondemand;

/** Entry point that injects the members of {@link app.hilt.ondemand.OnDemandDetailFragment}. */
public interface OnDemandDetailFragmentInjector {

  /**
   * Invoked once per instance from HiltDetailFragment.injectIfNeeded.
   */
  void injectOnDemandDetailFragment(OnDemandDetailFragment onDemandDetailFragment);
}
