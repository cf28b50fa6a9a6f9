package fragments.youtube;

/** Injects the members of the YouTube fragment. */
public interface YouTubeFragmentInjector {
  /**
   * Implemented by the generated component; the base fragment casts its component to this type.
   */
  void injectYouTubeFragment(YouTubeFragment fragment);
}
