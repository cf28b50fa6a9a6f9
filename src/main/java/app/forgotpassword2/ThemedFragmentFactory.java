/*
 * A Dagger Factory for ForgotPasswordViewModel. Each get call constructs a new instance through
 * newInstance. It then fills the instance's strings, style and primary color from the three
 * providers, using ThemedFragmentMembersInjector's static setters, with one provider call each.
 */
package app.forgotpassword2;

import app.color.PrimaryColor;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemedFragmentFactory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedFragmentFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Injection must follow construction; newInstance alone returns an instance with all three
    // fields unset.
    ForgotPasswordViewModel instance = newInstance();
    ThemedFragmentMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedFragmentMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedFragmentMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * The static create wraps the three providers without calling them; values are only fetched
   * later, on each get.
   */
  public static ThemedFragmentFactory create(
      Provider<Languages.Language.Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedFragmentFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static ForgotPasswordViewModel newInstance() {
    return new ForgotPasswordViewModel();
  }
}
