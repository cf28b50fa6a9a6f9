/*
 * Declares the injection method YouTubeDetailFragmentBase calls once with itself.
 */
package app.youtube;

public interface YouTubeDetailFragmentComponent{
    void injectYouTubeDetailFragment(YouTubeDetailFragment injectedFragment);
}
