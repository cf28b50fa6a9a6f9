/*
 * Builds a NewsDetailPresenter with its no-argument constructor, then fills four fields from
 * providers in a fixed order: style, primary color, strings, lifecycle manager. The field writes
 * go through the static setters of AppSettingsMembersInjector, so the factory and the injector
 * assign the same fields in the same way.
 */
package app.newsdetail;

import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

import app.color.PrimaryColor;
import app.lifecycle.AppLifecycleManager;

public final class AppSettingsFactory implements dagger.internal.Factory<NewsDetailPresenter> {
  private final dagger.internal.Provider<Styles.Style> styleProvider;

  private final dagger.internal.Provider<PrimaryColor> primaryColorProvider;

  private final dagger.internal.Provider<Languages.Language.Strings> stringsProvider;

  private final dagger.internal.Provider<AppLifecycleManager> appLifecycleManagerProvider;

  public AppSettingsFactory(dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    this.styleProvider = styleProvider;
    this.primaryColorProvider = primaryColorProvider;
    this.stringsProvider = stringsProvider;
    this.appLifecycleManagerProvider = appLifecycleManagerProvider;
  }

  @Override
  public NewsDetailPresenter get() {
    // Each get call makes a new presenter and calls every provider once; nothing is cached, so
    // repeated calls give distinct instances.
    NewsDetailPresenter instance = newInstance();
    AppSettingsMembersInjector.injectStyle(instance, styleProvider.get());
    AppSettingsMembersInjector.injectPrimaryColor(instance, primaryColorProvider.get());
    AppSettingsMembersInjector.injectStrings(instance, stringsProvider.get());
    AppSettingsMembersInjector.injectAppLifecyleManeger(instance, appLifecycleManagerProvider.get());
    return instance;
  }

  public static AppSettingsFactory create(dagger.internal.Provider<Styles.Style> styleProvider,
      dagger.internal.Provider<PrimaryColor> primaryColorProvider,
      dagger.internal.Provider<Languages.Language.Strings> stringsProvider,
      dagger.internal.Provider<AppLifecycleManager> appLifecycleManagerProvider) {
    // Same as the constructor; the providers are stored as given, without null checks.
    return new AppSettingsFactory(styleProvider, primaryColorProvider, stringsProvider, appLifecycleManagerProvider);
  }

  public static NewsDetailPresenter newInstance() {
    // The presenter comes back with all four fields unset; only get fills them.
    return new NewsDetailPresenter();
  }
}
