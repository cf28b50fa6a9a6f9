/*
 * Creates AccountCreatePresenter through its no-argument constructor, then passes each field write
 * to the static setters of ThemedScreenMembersInjector, so both classes assign fields in one
 * place. Each get reads every provider once, in the order strings, style, primary color. Whether
 * presenters share injected values depends only on what the providers return.
 */
package app.accountcreate;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds AccountCreatePresenter and fills its three injected fields from the providers on every get call.
 */
public final class ThemedScreenFactory implements Factory<AccountCreatePresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedScreenFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public AccountCreatePresenter get() {
    // A new presenter is made on every call and nothing is cached here.
    AccountCreatePresenter instance = newInstance();
    ThemedScreenMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedScreenMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedScreenMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ThemedScreenFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedScreenFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  /**
   * Returns a presenter with no fields set; a caller using this directly must inject them itself.
   */
  public static AccountCreatePresenter newInstance() {
    return new AccountCreatePresenter();
  }
}
