/*
 * Sets the style field of an existing YouTubeFeedViewModel. injectMembers reads the stored
 * provider and hands the value to injectStyle, which StyledViewFactory also calls after
 * construction.
 */
package app.styles.di;

import dagger.MembersInjector;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Provider;

public final class StyledViewMembersInjector implements MembersInjector<YouTubeFeedViewModel> {
  private final Provider<Styles.Style> styleProvider;

  public StyledViewMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<YouTubeFeedViewModel> create(
      Provider<Styles.Style> styleProvider) {
    return new StyledViewMembersInjector(styleProvider);
  }

  @Override
  public void injectMembers(YouTubeFeedViewModel instance) {
    injectStyle(instance, styleProvider.get());
  }

  /**
   * Plain field assignment; a null style is stored without a check.
   */
  public static void injectStyle(YouTubeFeedViewModel instance, Styles.Style style) {
    instance.style = style;
  }
}
