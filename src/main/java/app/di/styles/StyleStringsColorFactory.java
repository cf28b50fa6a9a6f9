package app.di.styles;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Each get call builds a new view model and fills its style, strings and primary color fields.
 */
public final class StyleStringsColorFactory implements Factory<YouTubeViewModel> {
  private final Provider<Styles.Style> styleProvider;

  private final Provider<Languages.Language.Strings> stringsProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  public StyleStringsColorFactory(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    this.styleProvider = styleProvider;
    this.stringsProvider = stringsProvider;
    this.primaryColorProvider = primaryColorProvider;
  }

  @Override
  public YouTubeViewModel get() {
    // Fields are set after construction, so the constructor sees them as unset.
    YouTubeViewModel instance = newInstance();
    // Each provider is queried on every get call, so scoping decides whether values are shared.
    StyleStringsColorMembersInjector.injectStyle(instance, styleProvider.get());
    StyleStringsColorMembersInjector.injectStrings(instance, stringsProvider.get());
    StyleStringsColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  public static StyleStringsColorFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StyleStringsColorFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Creates the view model with no injected fields; callers must inject them afterwards.
   */
  public static YouTubeViewModel newInstance() {
    return new YouTubeViewModel();
  }
}
