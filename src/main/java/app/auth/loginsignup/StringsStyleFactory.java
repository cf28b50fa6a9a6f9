/*
 * Builds LoginSignupPresenter instances for Dagger. get creates a presenter with its no-argument
 * constructor, then fills its strings and style fields through StringsStyleMembersInjector's
 * static setters. Each get call asks both providers afresh, so whether presenters share a Strings
 * or Style object depends on how those providers are scoped.
 */
package app.auth.loginsignup;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

@SuppressWarnings("all")
public final class StringsStyleFactory implements dagger.internal.Factory<LoginSignupPresenter> {
  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<Styles.Style> styleProvider;

  public StringsStyleFactory(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public LoginSignupPresenter get() {
    // Construction comes first and the fields are set afterwards, so the presenter's constructor
    // cannot see strings or style.
    LoginSignupPresenter instance = newInstance();
    StringsStyleMembersInjector.injectStrings(instance, stringsProvider.get());
    StringsStyleMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StringsStyleFactory create(
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider) {
    return new StringsStyleFactory(stringsProvider, styleProvider);
  }

  public static LoginSignupPresenter newInstance() {
    return new LoginSignupPresenter();
  }
}
