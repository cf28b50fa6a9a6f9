/*
 * Builds a ForgotPasswordViewModel for Dagger and fills its strings, style and primary-color
 * fields. get() makes a bare instance through newInstance(), then pulls one value from each of the
 * three providers and writes it through the static setters on ThemedActivityMembersInjector, so
 * the field-assignment logic lives in one place.
 */
package app.forgotpassword;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThemedActivityFactory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public ThemedActivityFactory(Provider<Languages.Language
      .Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Each provider is queried on every get() call, so each new instance receives whatever the
    // providers yield at that moment; this factory caches no instance.
    ForgotPasswordViewModel instance = newInstance();
    ThemedActivityMembersInjector.injectStrings(instance, stringsProvider.get());
    ThemedActivityMembersInjector.injectStyle(instance, styleProvider.get());
    ThemedActivityMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static ThemedActivityFactory create(Provider<Languages.Language
      .Strings> stringsProvider, Provider<Styles.Style> styleProvider,
      Provider<PrimaryColor> primaryColorProvider) {
    return new ThemedActivityFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static ForgotPasswordViewModel newInstance() {
    return new ForgotPasswordViewModel();
  }
}
