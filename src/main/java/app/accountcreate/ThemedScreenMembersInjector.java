/*
 * Fills the strings, style and primaryColor fields of a presenter that already exists. It does
 * this either through injectMembers, which reads its three providers, or through the static
 * setters, which ThemedScreenFactory calls with values it has already fetched. The static setters
 * hold no state and each writes exactly one field.
 */
package app.accountcreate;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Assigns strings, style and primaryColor on an existing AccountCreatePresenter from the providers.
 */
public final class ThemedScreenMembersInjector implements MembersInjector<AccountCreatePresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedScreenMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<AccountCreatePresenter> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedScreenMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Providers are read on every call, so injecting the same presenter twice overwrites its fields
   * with whatever the providers return the second time.
   */
  @Override
  public void injectMembers(AccountCreatePresenter instance) {
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Plain field assignment with no check: a null argument is stored as is, and the target field
   * has to stay reachable from this package.
   */
  public static void injectStrings(AccountCreatePresenter instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(AccountCreatePresenter instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(AccountCreatePresenter instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
