/*
 * Creates a TokenPage through its no-argument constructor and fills its strings and primary color
 * using ThemedScreenInjector's static setters. Each get call reads both providers once and returns
 * a new, uncached page, with strings set before primary color.
 */
package app.settings;

import com.renvolia.templateapp.core.languages.Languages;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemedScreenFactory implements Factory<TokenPage> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedScreenFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static ThemedScreenFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedScreenFactory(stringsProvider, primaryColorProvider);
  }

  public static TokenPage newInstance() {
    return new TokenPage();
  }

  /**
   * Does the same work as ThemedScreenInjector.injectMembers and also constructs the page, so
   * callers get a ready page in one step.
   */
  @Override
  public TokenPage get() {
    TokenPage instance = newInstance();
    ThemedScreenInjector.injectStrings(instance, stringsProvider.get());
    ThemedScreenInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }
}
