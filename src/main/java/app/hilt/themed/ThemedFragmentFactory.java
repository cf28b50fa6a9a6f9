package app.hilt.themed;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

/** A creation functor for instances of {@link LegalLinksViewModel}. */
public final class ThemedFragmentFactory implements Factory<LegalLinksViewModel> {

  private final Provider<Styles.Style> styleProvider;
  private final Provider<Languages.Language.Strings> stringsProvider;
  private final Provider<PrimaryColor> primaryColorProvider;

  /**
   * @param styleProvider The {@link #styleProvider} value to be used by {@link #get}
   * @param stringsProvider The {@link #stringsProvider} value to be used by {@link #get}
   * @param primaryColorProvider The {@link #primaryColorProvider} value to be used by {@link #get}
   */
  public ThemedFragmentFactory(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public LegalLinksViewModel get() {
    // Instance is built first, then style, strings and primary color are set in that order, each
    // from a fresh provider get.
    LegalLinksViewModel instance = newInstance();
    ThemedFragmentMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedFragmentMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedFragmentMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * @param styleProvider An implementation of the dependency that should be injected
   * @param stringsProvider An implementation of the dependency that should be injected
   * @param primaryColorProvider An implementation of the dependency that should be injected
   * @return The newly generated instance (i.e., provider) of {@link LegalLinksViewModel}
   */
  public static ThemedFragmentFactory create(
      Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    // Only wraps the providers; nothing is fetched until get is called.
    return new ThemedFragmentFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /** @return The newly instantiated instance of {@link LegalLinksViewModel} */
  public static LegalLinksViewModel newInstance() {
    // No constructor arguments; all dependencies arrive through field injection afterwards.
    return new LegalLinksViewModel();
  }
}
