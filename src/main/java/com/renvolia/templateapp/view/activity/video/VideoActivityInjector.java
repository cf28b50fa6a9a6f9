/*
 * Single injection call that VideoBaseActivity expects its activity component to provide.
 */
package com.renvolia.templateapp.view.activity.video;

public interface VideoActivityInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
