/*
 * Single injection call that BaseNewsActivity expects its activity component to provide.
 */
package com.renvolia.templateapp.view.activity.news;

public interface NewsActivityInjector {
  void injectNewsActivity(NewsActivity newsActivity);
}
