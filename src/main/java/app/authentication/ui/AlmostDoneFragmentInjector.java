package app.authentication.ui;

/** Entry point that injects the members of {@link AlmostDoneFragment}. */
public interface AlmostDoneFragmentInjector {

  /**
   * Called once per fragment instance by the base class, after the component manager exists.
   */
  void injectAlmostDoneFragment(AlmostDoneFragment emailVerificationFragment);
}
