/*
 * YouTubeHiltFragment casts its generated component to this interface and calls it once to inject.
 */
package app.youtube.hilt;

public interface YouTubeDetailPagerInjector {

  void injectYouTubeDetailPagerFragment(YouTubeDetailPagerFragment youTubeDetailPagerFragment);
}
