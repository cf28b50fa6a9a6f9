/*
 * Dagger members injector that writes a style and a strings value straight into the fields of an
 * existing FavouriteTracksViewModel. injectMembers pulls a fresh value from each provider on every
 * call and hands them to the two static setters. StyledInstanceFactory also calls those setters
 * directly with values it has already fetched.
 */
package app.inject2;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StyledInstanceMembersInjector implements MembersInjector<FavouriteTracksViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  public StyledInstanceMembersInjector(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
  }

  @Override
  public void injectMembers(FavouriteTracksViewModel instance) {
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
  }

  public static MembersInjector<FavouriteTracksViewModel> create(
      Provider<Styles.Style> styleProvider, Provider<Languages.Language.Strings> stringsProvider) {
    return new StyledInstanceMembersInjector(styleProvider, stringsProvider);
  }

  /**
   * Plain field assignment with no null check, so a null style is stored as is.
   */
  public static void injectStyle(FavouriteTracksViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectStrings(FavouriteTracksViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }
}
