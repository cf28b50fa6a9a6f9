/*
 * Writes style, strings and primary color into an existing view model. injectMembers reads one
 * value from each provider and hands it to the matching static setter. StyleStringsColorFactory
 * also calls these setters after creating an instance.
 */
package app.di.styles;

import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StyleStringsColorMembersInjector implements MembersInjector<YouTubeActivityVM> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleStringsColorMembersInjector(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public void injectMembers(YouTubeActivityVM instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Returns the MembersInjector interface rather than the concrete class.
   */
  public static MembersInjector<YouTubeActivityVM> create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StyleStringsColorMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Direct field assignment with no check, so a null value is stored as given.
   */
  public static void injectStyle(YouTubeActivityVM instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(YouTubeActivityVM instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(YouTubeActivityVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
