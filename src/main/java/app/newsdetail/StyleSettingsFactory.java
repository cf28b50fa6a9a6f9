/*
 * Creates a NewsDetailViewModel with its no-argument constructor and sets its style from the
 * provider through StyleSettingsMembersInjector.injectStyle.
 */
package app.newsdetail;

import com.renvolia.templateapp.core.styles.Styles;

public final class StyleSettingsFactory implements dagger.internal.Factory<NewsDetailViewModel> {
  private final dagger.internal.Provider<Styles.Style> styleProvider;

  public StyleSettingsFactory(dagger.internal.Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    // Each call builds a new view model and reads the provider once.
    NewsDetailViewModel instance = newInstance();
    StyleSettingsMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static StyleSettingsFactory create(dagger.internal.Provider<Styles.Style> styleProvider) {
    return new StyleSettingsFactory(styleProvider);
  }

  public static NewsDetailViewModel newInstance() {
    // Returns the view model with style still unset.
    return new NewsDetailViewModel();
  }
}
