package fragments.home;

/** Injects the members of the home pager fragment. */
public interface HomePagerFragmentInjector {
  /**
   * Implemented by the generated component; the base fragment casts its component to this type.
   */
  void injectHome2PagerFragment(HomePagerFragment fragment);
}
