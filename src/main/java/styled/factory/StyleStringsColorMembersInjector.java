/*
 * Dagger members injector that sets the Style, Strings and PrimaryColor fields on a
 * WebViewActivityVM built elsewhere. injectMembers draws from the three providers, while the
 * static setters are public so StyleStringsColorFactory can reuse them without an injector
 * instance.
 */
package styled.factory;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;

import dagger.MembersInjector;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

public final class StyleStringsColorMembersInjector implements MembersInjector<WebViewActivityVM> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleStringsColorMembersInjector(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  public static MembersInjector<WebViewActivityVM> create(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StyleStringsColorMembersInjector(styleProvider, stringsProvider, primaryColorProvider);
  }

  @Override
  public void injectMembers(WebViewActivityVM instance) {
    // Each call draws fresh values from the providers and overwrites earlier ones, so injecting
    // the same instance twice replaces all three fields.
    injectStyle(instance, styleProvider.get());
    injectStrings(instance, stringsProvider.get());
    injectPrimaryColor(instance, primaryColorProvider.get());
  }

  /**
   * Writes the field directly, which requires it to be visible from this package; there is no null
   * check, so a null value is stored as is.
   */
  public static void injectStyle(WebViewActivityVM instance, Style style) {
    instance.style = style;
  }

  public static void injectStrings(WebViewActivityVM instance, Strings strings) {
    instance.strings = strings;
  }

  public static void injectPrimaryColor(WebViewActivityVM instance, PrimaryColor primaryColor) {
    instance.primaryColor = primaryColor;
  }
}
