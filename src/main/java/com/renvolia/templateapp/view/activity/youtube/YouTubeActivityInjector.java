/*
 * Component contract that injects dependencies into a YouTubeActivity instance.
 */
package com.renvolia.templateapp.view.activity.youtube;

public interface YouTubeActivityInjector {
    void injectYouTubeActivity(YouTubeActivity youTubeActivity);
}
