/*
 * Fills the strings, style and primary colour fields of an existing LoginSignUpPresenter. The
 * constructor or create() stores three providers. injectMembers() reads each provider once per
 * call and forwards the value to the matching static setter, which assigns the presenter field
 * directly. Because the setters use no instance state, both this injector and the factory write
 * the same fields in the same order.
 */
package app.home.di;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LoginSignUpPresenterMembersInjector implements MembersInjector<LoginSignUpPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public LoginSignUpPresenterMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<LoginSignUpPresenter> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new LoginSignUpPresenterMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(LoginSignUpPresenter instance) {
    // Each call fetches fresh values from the providers, so calling injectMembers again on the
    // same presenter overwrites what was set before.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * The static setters let LoginSignUpPresenterFactory inject fields without creating an injector
   * instance.
   */
  public static void injectStrings(LoginSignUpPresenter instance, Languages.Language.Strings strings) {
    // Assigns the value unchanged, with no check, so whatever the provider returned is what the
    // presenter holds.
    instance.strings = strings;
  }

  public static void injectStyle(LoginSignUpPresenter instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(LoginSignUpPresenter instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
