/*
 * Sets the style, strings and primaryColor fields of an existing NewsFeedsViewModel. injectMembers
 * pulls one value from each stored provider and passes it to the matching static setter.
 * PrimaryStyledViewFactory calls those setters directly after constructing an instance, so both
 * paths write the same three fields.
 */
package app.newsfeed;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PrimaryStyledViewMembersInjector implements MembersInjector<NewsFeedsViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrimaryStyledViewMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<NewsFeedsViewModel> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new PrimaryStyledViewMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Reads each provider at call time, so calling this twice on one instance replaces all three
   * fields with fresh provider values.
   */
  @Override
  public void injectMembers(NewsFeedsViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Each setter writes its field directly with no null check, so a null argument is stored as is.
   */
  public static void injectStyle(NewsFeedsViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(NewsFeedsViewModel instance,
      Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(NewsFeedsViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
