/*
 * Assigns a Style to the public style field of an existing NewsFeedViewModel. injectMembers reads
 * the provider and passes the value to the static injectStyle helper, which StyleFactory also
 * calls directly after it builds an instance.
 */
package app.inject;

import dagger.MembersInjector;

/**
 * Sets the style field on a NewsFeedViewModel that already exists, reading the provider once per call.
 */
public final class StyleMembersInjector implements MembersInjector<NewsFeedViewModel> {
  private final dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider;

  public StyleMembersInjector(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<NewsFeedViewModel> create(
      dagger.internal.Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider) {
    return new StyleMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(NewsFeedViewModel instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null passed in or returned by the provider
   * is stored unchanged.
   */
  public static void injectStyle(NewsFeedViewModel instance,
      com.renvolia.templateapp.core.styles.Styles.Style style) {
    instance.style = style;
  }
}
