package app.video.hilt;

/**
 * Implemented by the generated component; HiltVideoFragment casts its component to this interface.
 */
public interface VideoFragmentComponent {
  /** Injects the {@link VideoFragment}. */
  void injectVideoFragment(VideoFragment fragment);
}
