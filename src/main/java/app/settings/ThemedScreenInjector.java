/*
 * Sets the strings and primary color fields on an existing TokenPage. The two static setters
 * assign fields directly and are shared with ThemedScreenFactory. injectMembers pulls one value
 * from each stored provider and applies strings first, then primary color.
 */
package app.settings;

import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ThemedScreenInjector implements MembersInjector<TokenPage> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedScreenInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Exposes only the MembersInjector type to callers.
   */
  public static MembersInjector<TokenPage> create(
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedScreenInjector(stringsProvider, primaryColorProvider);
  }

  /**
   * Plain field write with no null check, and a repeated call replaces the earlier color.
   */
  public static void injectPrimaryColor(TokenPage instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }

  public static void injectStrings(TokenPage instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  @Override
  public void injectMembers(TokenPage instance) {
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }
}
