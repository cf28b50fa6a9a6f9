/*
 * Sets the strings and style fields of an existing LoginSignupPresenter. injectMembers reads each
 * provider once and hands the values to the static setters, which StringsStyleFactory also calls
 * right after construction. The setters write whatever they are given, including null, and
 * overwrite any earlier value.
 */
package app.auth.loginsignup;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

@SuppressWarnings("all")
public final class StringsStyleMembersInjector implements dagger.MembersInjector<LoginSignupPresenter> {
  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<Styles.Style> styleProvider;

  public StringsStyleMembersInjector(dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider) {
    this.stringsProvider = stringsProvider;
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(LoginSignupPresenter instance) {
    // Strings is set before style, and each provider is read once per call.
    injectStrings(instance, stringsProvider.get());
    injectStyle(instance, styleProvider.get());
  }

  public static dagger.MembersInjector<LoginSignupPresenter> create(
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<Styles.Style> styleProvider) {
    return new StringsStyleMembersInjector(stringsProvider, styleProvider);
  }

  /**
   * Writes the field directly, so the field cannot be private on LoginSignupPresenter.
   */
  public static void injectStrings(LoginSignupPresenter instance, Languages.Language.Strings strings) {
    instance.strings = strings;
  }

  public static void injectStyle(LoginSignupPresenter instance, Styles.Style style) {
    instance.style = style;
  }
}
