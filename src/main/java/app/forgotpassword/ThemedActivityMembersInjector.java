/*
 * Writes Dagger-provided strings, style and primary color into an existing
 * ForgotPasswordViewModel. injectMembers fetches one value from each stored provider and hands it
 * to the matching static setter. ThemedActivityFactory also calls those setters directly, and they
 * assign the view model's fields from another class, so those fields cannot be private.
 */
package app.forgotpassword;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ThemedActivityMembersInjector implements MembersInjector<ForgotPasswordViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedActivityMembersInjector(Provider<Languages.Language
      .Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<ForgotPasswordViewModel> create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedActivityMembersInjector(stringsProvider, styleProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordViewModel instance) {
    // Order is strings, style, primary color; each provider's get() runs once per call, and an
    // exception from one leaves the later fields unset.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  public static void injectStrings(ForgotPasswordViewModel instance,
      Languages.Language.Strings strings) {
    // Plain assignment: a null argument is stored as is, with no check.
    instance.strings = strings;
  }

  public static void injectStyle(ForgotPasswordViewModel instance,
      Styles.Style style) {
    instance.style = style;
  }

  public static void injectPrimaryColor(ForgotPasswordViewModel instance,
      PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
