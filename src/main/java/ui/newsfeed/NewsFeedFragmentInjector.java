/*
 * Contract that the generated component is cast to for injecting NewsFeedFragment fields.
 */
package ui.newsfeed;

public interface NewsFeedFragmentInjector {
  void injectNewsFeedFragment(NewsFeedFragment fragment);
}
