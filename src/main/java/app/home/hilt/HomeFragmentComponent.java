package app.home.hilt;

/**
 * Implemented by the generated component; HiltHomeFragment casts its component to this interface.
 */
public interface HomeFragmentComponent {
  /** Injects the {@link HomeFragment}. */
  void injectHomeFragment(HomeFragment fragment);
}
