/*
 * Builds LoginSignUpPresenter objects. get() makes a bare presenter through newInstance(), then
 * takes one value from each provider and passes it to LoginSignUpPresenterMembersInjector's static
 * setters, filling strings, style and primary colour in that order. Each get() call queries every
 * provider anew, and create() only wraps the constructor.
 */
package app.home.di;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginSignUpPresenterFactory implements Factory<LoginSignUpPresenter> {
  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<Styles.Style> styleProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public LoginSignUpPresenterFactory(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public LoginSignUpPresenter get() {
    // The no-arg constructor leaves the three fields unset, so the presenter is complete only
    // after all three inject calls below have run.
    LoginSignUpPresenter instance = newInstance();
    LoginSignUpPresenterMembersInjector.injectStrings(instance, stringsProvider.get());
    LoginSignUpPresenterMembersInjector.injectStyle(instance, styleProvider.get());
    LoginSignUpPresenterMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static LoginSignUpPresenterFactory create(Provider<Languages.Language.Strings> stringsProvider,
      Provider<Styles.Style> styleProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new LoginSignUpPresenterFactory(stringsProvider, styleProvider, primaryColorProvider);
  }

  public static LoginSignUpPresenter newInstance() {
    return new LoginSignUpPresenter();
  }
}
