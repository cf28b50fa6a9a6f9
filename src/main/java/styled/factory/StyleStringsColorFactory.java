/*
 * Dagger factory for WebViewActivityVM: each get constructs a fresh view model and fills its
 * Style, Strings and PrimaryColor fields through the static setters of
 * StyleStringsColorMembersInjector.
 */
package styled.factory;

import com.renvolia.templateapp.core.languages.Languages.Language.Strings;
import com.renvolia.templateapp.core.styles.Styles.Style;

import app.color.PrimaryColor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM;

public final class StyleStringsColorFactory implements Factory<WebViewActivityVM> {
  private final Provider<Style> styleProvider;

  private final Provider<Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleStringsColorFactory(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public WebViewActivityVM get() {
    // Queries each provider once per call, in the order style, strings, primary color, so each
    // instance gets the values the providers return at that moment.
    WebViewActivityVM instance = newInstance();
    StyleStringsColorMembersInjector.injectStyle(instance, styleProvider.get());
    StyleStringsColorMembersInjector.injectStrings(instance, stringsProvider.get());
    StyleStringsColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StyleStringsColorFactory create(Provider<Style> styleProvider,
      Provider<Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StyleStringsColorFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Bare construction; the three fields stay as the view model's own constructor leaves them until
   * get or the members injector writes them.
   */
  public static WebViewActivityVM newInstance() {
    return new WebViewActivityVM();
  }
}
