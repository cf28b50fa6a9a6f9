/*
 * Sets the strings and style fields of an existing PrivacyConsentViewModel. injectMembers reads
 * one value from each provider and hands it to the static setters, and StringsStyleFactory also
 * calls those setters directly after construction.
 */
package injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class StringsStyleMembersInjector implements MembersInjector<PrivacyConsentViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public StringsStyleMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  public static MembersInjector<PrivacyConsentViewModel> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider) {
    return new StringsStyleMembersInjector(stringsProvider, styleProvider);
  }

  @Override
  public void injectMembers(PrivacyConsentViewModel instance) {
    // Strings is set before style. Neither setter checks for null, so a provider that returns null
    // leaves that field null.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  public static void injectStrings(PrivacyConsentViewModel instance,
      Languages.Language.Strings strings) {
    // This writes the field directly, so PrivacyConsentViewModel must keep strings and style
    // visible within this package.
    instance.strings = strings;
  }

  public static void injectStyle(PrivacyConsentViewModel instance, Styles.Style style) {
    instance.style = style;
  }
}
