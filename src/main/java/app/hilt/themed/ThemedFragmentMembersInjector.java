package app.hilt.themed;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * A {@link MembersInjector} for {@link app.hilt.themed.LegalLinksViewModel}.
 */
public final class ThemedFragmentMembersInjector implements MembersInjector<app.hilt.themed.LegalLinksViewModel> {

  private final Provider<Styles.Style> styleProvider;
  private final Provider<Languages.Language.Strings> stringsProvider;
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * @param styleProvider The {@link #styleProvider} value to be used by {@link #injectMembers}
   * @param stringsProvider The {@link #stringsProvider} value to be used by {@link #injectMembers}
   * @param primaryColorProvider The {@link #primaryColorProvider} value to be used by {@link #injectMembers}
   */
  public ThemedFragmentMembersInjector(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  /**
   * Each call fetches fresh values from the providers and overwrites the three fields.
   */
  @Override
  public void injectMembers(app.hilt.themed.LegalLinksViewModel fragment) {
    injectStyle(fragment, styleProvider.get());
    injectStrings(fragment, stringsProvider.get());
    injectPrimaryColor(fragment, primaryColorProvider.get());
  }

  /**
   * @param styleProvider An implementation of the dependency that should be injected
   * @param stringsProvider An implementation of the dependency that should be injected
   * @param primaryColorProvider An implementation of the dependency that should be injected
   */
  public static MembersInjector<app.hilt.themed.LegalLinksViewModel> create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new app.hilt.themed.ThemedFragmentMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param primaryColor An implementation of the dependency that should be injected
   */
  public static void injectPrimaryColor(LegalLinksViewModel instance, PrimaryColor primaryColor) {
    // Assigns the field directly, so it must stay non-private and visible from this package.
    instance.primaryColor = primaryColor;
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param strings An implementation of the dependency that should be injected
   */
  public static void injectStrings(LegalLinksViewModel instance, Languages.Language.Strings strings) {
    // Direct field write; a null from the provider is stored as is.
    instance.strings = strings;
  }

  /**
   * @param instance An implementation of the object that should be injected
   * @param style An implementation of the dependency that should be injected
   */
  public static void injectStyle(LegalLinksViewModel instance, Styles.Style style) {
    // Direct field write; no check is made on the style value.
    instance.style = style;
  }
}
