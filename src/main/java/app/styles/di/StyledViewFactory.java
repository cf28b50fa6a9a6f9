/*
 * Builds YouTubeFeedViewModel objects for Dagger. get() constructs one with the no-argument
 * constructor and sets its style field through StyledViewMembersInjector.injectStyle, reading the
 * style provider once per call.
 */
package app.styles.di;

import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyledViewFactory implements Factory<YouTubeFeedViewModel> {
  private final Provider<Styles.Style> styleProvider;

  public StyledViewFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public YouTubeFeedViewModel get() {
    YouTubeFeedViewModel instance = newInstance();
    StyledViewMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyledViewFactory create(Provider<Styles.Style> styleProvider) {
    return new StyledViewFactory(styleProvider);
  }

  /**
   * Gives an instance whose style field is not yet set.
   */
  public static YouTubeFeedViewModel newInstance() {
    return new YouTubeFeedViewModel();
  }
}
