/*
 * Injection entry point that the feed fragment's generated component must implement.
 */
package ui.youtubefeed;

public interface YouTubeFeedFragmentComponent {
    void injectYouTubeFeedFragment(YouTubeFeedFragment fragment);
}
