/*
 * Sets the strings, style and primaryColor fields of an existing AlmostDoneViewModel. An instance
 * keeps three providers, and injectMembers reads them in that order. The static inject methods
 * each do one field write, and PrimaryColorFactory calls them directly, so both paths assign the
 * same fields the same way.
 */
package almostdone;

import dagger.MembersInjector;
import dagger.internal.Provider;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

public final class PrimaryColorMembersInjector implements MembersInjector<AlmostDoneViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public PrimaryColorMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Reads a fresh value from each provider on every call and overwrites whatever the fields
   * already held.
   */
  @Override
  public void injectMembers(AlmostDoneViewModel instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static MembersInjector<AlmostDoneViewModel> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new PrimaryColorMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Plain field write with no null check; the field must be non-private for this package to reach
   * it.
   */
  public static void injectPrimaryColor(AlmostDoneViewModel instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(AlmostDoneViewModel instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(AlmostDoneViewModel instance, Styles.Style style) {
    instance.style = style;
  }
}
