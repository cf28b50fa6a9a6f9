/*
 * Creates the view model on each get call and fills its style, strings and primary color through
 * the static setters of StyleStringsColorMembersInjector. Every get returns a fresh object and
 * resolves each of the three providers once.
 */
package app.di.styles;

import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StyleStringsColorFactory implements Factory<YouTubeActivityVM> {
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
  public YouTubeActivityVM get() {
    // The object from newInstance has no fields set until the three setter calls below.
    YouTubeActivityVM instance = newInstance();
    StyleStringsColorMembersInjector.injectStyle(instance, styleProvider.get());
    StyleStringsColorMembersInjector.injectStrings(instance, stringsProvider.get());
    StyleStringsColorMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    return instance;
  }

  /**
   * Static shortcut to the constructor; the providers are stored without being called.
   */
  public static StyleStringsColorFactory create(Provider<Styles.Style> styleProvider,
      Provider<Languages.Language.Strings> stringsProvider, Provider<PrimaryColor> primaryColorProvider) {
    return new StyleStringsColorFactory(styleProvider, stringsProvider, primaryColorProvider);
  }

  /**
   * Needs no providers, but the caller must then set the three fields.
   */
  public static YouTubeActivityVM newInstance() {
    return new YouTubeActivityVM();
  }
}
