/*
 * A Dagger MembersInjector for ForgotPasswordViewModel that assigns the strings, style and primary
 * color fields directly. injectMembers fetches one value from each provider, in that order, and
 * passes it to the matching static setter. ThemedFragmentFactory reuses the same static setters
 * after constructing an instance, so both paths fill the fields identically.
 */
package app.forgotpassword2;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Provider;

public final class ThemedFragmentMembersInjector implements dagger.MembersInjector<ForgotPasswordViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedFragmentMembersInjector(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static dagger.MembersInjector<ForgotPasswordViewModel> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedFragmentMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // Each provider is queried once per call, in the order strings, style, primary colour.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStrings(ForgotPasswordViewModel instance, Languages.Language.Strings strings) {
    // A direct field write like this needs the field to be visible from this class; whatever the
    // provider returned, including null, is stored as is.
    instance.strings = strings;
  }

  public static void injectStyle(ForgotPasswordViewModel instance, Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(ForgotPasswordViewModel instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
