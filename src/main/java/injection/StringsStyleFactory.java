/*
 * Builds PrivacyConsentViewModel instances for dagger. get creates a bare instance with
 * newInstance, then sets its strings and style through the static setters of
 * StringsStyleMembersInjector, calling each provider once per get.
 */
package injection;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StringsStyleFactory implements Factory<PrivacyConsentViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  public StringsStyleFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public PrivacyConsentViewModel get() {
    // The no-argument constructor runs first, so strings and style stay unset until the two inject
    // calls below.
    PrivacyConsentViewModel instance = newInstance();
    StringsStyleMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsStyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StringsStyleFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider) {
    return new StringsStyleFactory(stringsProvider, styleProvider);
  }

  public static PrivacyConsentViewModel newInstance() {
    return new PrivacyConsentViewModel();
  }
}
