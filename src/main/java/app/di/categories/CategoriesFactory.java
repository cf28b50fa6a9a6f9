/*
 * Dagger factory that builds a new PasswordPresenter on every get call. It then fills the strings,
 * style and primary color fields from the three providers, using the static setters of
 * CategoriesMembersInjector. The static create and newInstance methods let component code build
 * the factory itself or a bare, uninjected instance.
 */
package app.di.categories;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoriesFactory implements Factory<PasswordPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public CategoriesFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public PasswordPresenter get() {
    // newInstance leaves all three fields unset; they are assigned right after, with each provider
    // queried once per get, in the order strings, style, primary color.
    PasswordPresenter instance = newInstance();
    CategoriesMembersInjector.injectStrings(instance, stringsProvider.get());
    CategoriesMembersInjector.injectStyle(instance, styleProvider.get());
    CategoriesMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static CategoriesFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new CategoriesFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns an instance with no fields injected; callers needing dependencies must go through get
   * or the injector.
   */
  public static PasswordPresenter newInstance() {
    return new PasswordPresenter();
  }
}
