/*
 * Builds NewsFeedsViewModel objects for Dagger and fills three fields on each. get() creates the
 * instance with the no-argument constructor, then sets style, strings and primaryColor through
 * PrimaryStyledViewMembersInjector's static setters. Each provider is queried once per get() call,
 * so whether instances share values depends on the providers passed to the constructor or to
 * create.
 */
package app.newsfeed;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PrimaryStyledViewFactory implements Factory<NewsFeedsViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrimaryStyledViewFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public NewsFeedsViewModel get() {
    NewsFeedsViewModel instance = newInstance();
    // Style, strings, then primary colour: the same order injectMembers uses, so the providers are
    // consulted in one sequence on either path.
    PrimaryStyledViewMembersInjector.injectStyle(instance, styleProvider.get());
    PrimaryStyledViewMembersInjector.injectStrings(instance, stringsProvider.get());
    PrimaryStyledViewMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static PrimaryStyledViewFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new PrimaryStyledViewFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Returns an instance with none of the three fields set yet.
   */
  public static NewsFeedsViewModel newInstance() {
    return new NewsFeedsViewModel();
  }
}
